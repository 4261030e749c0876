/*
 * Data layer over one Realm, opened when getInstance first builds the singleton; new rows are
 * tagged with the device's Android ID as userno. Notes, types and records use string keys
 * "note"+N, "type"+N and "record"+N, with the counters kept in IdInfo rows looked up by table
 * name. Because of this, init must run before addNote or addType, since it seeds the default types
 * and notes plus the type and note counters; findAllNote and findAllTypes call it on an empty
 * store. addRecord keeps DayInfo and NoteStatistics totals in step with each record, and
 * removeRecord subtracts from both. A habit is stored as one HabitInfo, seven HabitOfWeekInfo rows
 * and one HabitOfDayInfo row per day, all soft-deleted by setting isDelete to 1.
 */
package com.galvifen.timething.utils;

import android.os.Build;

import com.galvifen.timething.MainApp;
import com.galvifen.timething.bean.RecordStatics;
import com.galvifen.timething.bean.TimeRecordBean;
import com.galvifen.timething.entity.DayInfo;
import com.galvifen.timething.entity.HabitInfo;
import com.galvifen.timething.entity.HabitOfDayInfo;
import com.galvifen.timething.entity.HabitOfWeekInfo;
import com.galvifen.timething.entity.IdInfo;
import com.galvifen.timething.entity.NoteInfo;
import com.galvifen.timething.entity.NoteStatistics;
import com.galvifen.timething.entity.RecordInfo;
import com.galvifen.timething.entity.TypeInfo;
import com.galvifen.timething.entity.contains.NoteStatus;
import com.galvifen.timething.timecomputer.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 数据筛选工具
 */
public class RealmUtil {
    /**
     * The Android ID is captured once here. init's type rows, addType and addType's note call
     * DeviceUtil again instead of using this field.
     */
    private String userno;
    /**
     * A Realm instance can only be used on the thread that opened it, so this singleton must stay
     * on that thread. close shuts this shared Realm while the singleton keeps holding it, so close
     * belongs after the last use.
     */
    private Realm realm;
    private static RealmUtil instance;
    public final int MAXNOTES = 15;

    private RealmUtil() {
        userno = DeviceUtil.getAndroidId();
        realm = Realm.getDefaultInstance();
    }

    public Realm getRealm() {
        return realm;
    }

    /**
     * There is no locking here; the first call opens the Realm and captures the Android ID.
     */
    public static RealmUtil getInstance() {
        if (instance == null) {
            instance = new RealmUtil();
        }
        return instance;
    }

    public RealmResults<TimeRecordBean> findAll() {
        return realm.where(TimeRecordBean.class).findAll();
    }

    public void add(TimeRecordBean timeRecordBean) {
        realm.beginTransaction();
        realm.createObject(TimeRecordBean.class);
        realm.commitTransaction();
    }

    /**
     * 查询未归档的日程
     */
    public RealmResults<NoteInfo> findAllNote() {
        // Matches every note whose status is not the delete value. RealmResults are live, so rows
        // seeded by init show up in the returned set. Defaults are seeded only into an empty
        // store; when every note is archived the set stays empty.
        RealmResults<NoteInfo> noteInfos = realm.where(NoteInfo.class).notEqualTo
                ("isDelete", NoteStatus.delete.value).findAll();
        if (getNoteCount() == 0) {
            init();
        }
        return noteInfos;
    }

    /**
     * 查询已经归档的日程
     */
    public RealmResults<NoteInfo> findArchiveNote() {
        RealmResults<NoteInfo> noteInfos = realm.where(NoteInfo.class).equalTo
                ("isDelete", NoteStatus.delete.value).findAll();
        return noteInfos;
    }

    /**
     * 查询所有的类型
     */
    public RealmResults<TypeInfo> findAllTypes() {
        RealmResults<TypeInfo> typeInfos = realm.where(TypeInfo.class).findAll();
        // The returned results are live, so they pick up the types that init creates.
        if (typeInfos.size() == 0) {
            init();
        }
        return typeInfos;
    }

    //查询日程总数
    public int getNoteCount() {
        RealmResults<NoteInfo> noteInfos = realm.where(NoteInfo.class).findAll();
        return noteInfos.size();
    }

    /**
     * 系统的初始化配置
     */
    public void init() {
        //先执行配置
        realm.beginTransaction();
        //默认的任务
        String[] things = MainApp.getApp().getResources().getStringArray(R.array.defaultThing);
        Map<String, TypeInfo> typeInfos = new HashMap<>();
        //创建类型项
        for (int i = 0; i < things.length; i++) {
            // Primary keys run from type0 to type(n-1). Realm rejects createObject with a primary
            // key that already exists, so init relies on these keys being absent.
            TypeInfo typeInfo = realm.createObject(TypeInfo.class, "type" + i);
            typeInfo.setUserno(DeviceUtil.getAndroidId());
            typeInfo.setTypeName(things[i]);
            typeInfo.setCreateTime(CoreDateUtils.getNowDateYYYY_MM_DD_HH_MM_SS());
            // The map is keyed by name, so if a name appeared twice, the later type would replace
            // the earlier one and both notes would be linked to it.
            typeInfos.put(things[i], typeInfo);
        }
        //创建默认任务关联默认类型
        for (int i = 0; i < things.length; i++) {
            NoteInfo noteInfo = realm.createObject(NoteInfo.class, "note" + i);
            noteInfo.setUserno(userno);
            noteInfo.setContent(things[i]);
            noteInfo.setCreateTime(CoreDateUtils.getNowDateYYYY_MM_DD_HH_MM_SS());
            // Each note is added to its type's list and also given that type's id, so the link
            // holds from both sides; addNote, addType and updateNote keep the same pairing.
            typeInfos.get(things[i]).getNoteInfos().add(noteInfo);
            noteInfo.setTypeId(typeInfos.get(things[i]).getTypeId());
        }
        //维护数据表自增值
        IdInfo typeIdInfo = realm.createObject(IdInfo.class);
        typeIdInfo.setTableName(TypeInfo.class.getSimpleName());
        // The counters start at n. With 4 defaults, note0 to note3 exist and the next addNote
        // creates note4.
        typeIdInfo.setCount(things.length);
        //维护数据表自增值
        IdInfo noteIdInfo = realm.createObject(IdInfo.class);
        noteIdInfo.setTableName(NoteInfo.class.getSimpleName());
        noteIdInfo.setCount(things.length);
        realm.commitTransaction();
    }

    /**
     * 添加一个日程任务
     *
     * @param content 内容
     * @param type    所属类型
     */
    public NoteInfo addNote(String content, TypeInfo type) {
        realm.beginTransaction();
        RealmQuery<IdInfo> idInfoRealmQuery = realm.where(IdInfo.class);
        idInfoRealmQuery.equalTo("tableName", NoteInfo.class.getSimpleName());
        // This requires the NoteInfo counter row that init creates; without it, idinfo is null and
        // getCount throws.
        IdInfo idinfo = idInfoRealmQuery.findFirst();
        int count = idinfo.getCount();
        // The key comes from the current count, and then the counter rises. A count of 4 gives
        // "note4" and stores 5.
        NoteInfo noteInfo = realm.createObject(NoteInfo.class, "note" + count);
        noteInfo.setUserno(userno);
        noteInfo.setContent(content);
        noteInfo.setCreateTime(CoreDateUtils.getNowDateYYYY_MM_DD_HH_MM_SS());
        noteInfo.setIsDelete(NoteStatus.normal.value);
        idinfo.setCount(count + 1);
        //关联所属类型
        if (type != null) {
            type.getNoteInfos().add(noteInfo);
            noteInfo.setTypeId(type.getTypeId());
        }
        realm.commitTransaction();
        return noteInfo;
    }

    /**
     * 添加一个新的类型
     *
     * @param typeString 类型名称
     */
    public void addType(String typeString) {
        realm.beginTransaction();
        RealmQuery<IdInfo> idInfoRealmQuery = realm.where(IdInfo.class);
        //添加类型
        idInfoRealmQuery.equalTo("tableName", TypeInfo.class.getSimpleName());
        IdInfo typeIdInfo = idInfoRealmQuery.findFirst();
        // The key uses count+1, and the counter then rises by one. After init with 4 defaults, the
        // first addType creates "type5" and stores 5, and the next creates "type6".
        TypeInfo type = realm.createObject(TypeInfo.class, "type" + (typeIdInfo.getCount() + 1));
        type.setUserno(DeviceUtil.getAndroidId());
        type.setTypeName(typeString);
        type.setCreateTime(CoreDateUtils.getNowDateYYYY_MM_DD_HH_MM_SS());

        //添加类型关联任务
        RealmQuery<IdInfo> idInfoRealmQuery2 = realm.where(IdInfo.class);
        idInfoRealmQuery2.equalTo("tableName", NoteInfo.class.getSimpleName());
        IdInfo noteIdInfo = idInfoRealmQuery2.findFirst();
        // Each new type also gets a note with the same text, keyed from the note counter the same
        // way addNote does.
        NoteInfo noteInfo = realm.createObject(NoteInfo.class, "note" + noteIdInfo.getCount());
        noteInfo.setUserno(DeviceUtil.getAndroidId());
        noteInfo.setContent(typeString);
        noteInfo.setCreateTime(CoreDateUtils.getNowDateYYYY_MM_DD_HH_MM_SS());
        type.getNoteInfos().add(noteInfo);
        noteInfo.setTypeId(type.getTypeId());
        //维护数据表自增值
        typeIdInfo.setCount(typeIdInfo.getCount() + 1);
        noteIdInfo.setCount(noteIdInfo.getCount() + 1);
        realm.commitTransaction();
    }

    /**
     * 创建一条记录，将会更新统计表
     *
     * @param noteId   所属日程Id
     * @param dayId    天数id
     * @param useTime  使用时间
     */
    public RecordInfo addRecord(String noteId, int dayId, long useTime) {
        realm.beginTransaction();
        RealmQuery<IdInfo> idInfoRealmQuery = realm.where(IdInfo.class);
        idInfoRealmQuery.equalTo("tableName", RecordInfo.class.getSimpleName());
        IdInfo recordIdInfo = idInfoRealmQuery.findFirst();
        int count = 0;
        // The record counter row is created on the first record, so the first key is "record0".
        if (recordIdInfo == null) {
            recordIdInfo = realm.createObject(IdInfo.class);
            recordIdInfo.setTableName(RecordInfo.class.getSimpleName());
            recordIdInfo.setCount(0);
        }else{
            count = recordIdInfo.getCount();
        }
        //添加事件记录
        RecordInfo recordInfo = realm.createObject(RecordInfo.class, "record" + count);
        recordInfo.setUserno(userno);
        recordInfo.setNoteId(noteId);
        recordInfo.setDayId(dayId);
        recordInfo.setUseTime(useTime);
        recordInfo.setCreateTime(CoreDateUtils.getNowDateYYYY_MM_DD_HH_MM_SS());
        //维护数据表自增值
        recordIdInfo.setCount(count + 1);
        //维护天数表
        RealmQuery<DayInfo> dayQuery = realm.where(DayInfo.class);
        dayQuery.equalTo("dayId", dayId);
        DayInfo dayInfo = dayQuery.findFirst();
        if (dayInfo == null) {
            // DayInfo's primary key is the dayId itself. The first record of a day creates the row
            // with that record's time, and later records add to it.
            dayInfo = realm.createObject(DayInfo.class, dayId);
            dayInfo.setCreateTime(CoreDateUtils.getNowDateYYYY_MM_DD_HH_MM_SS());
            dayInfo.setUserno(userno);
            dayInfo.setUseTime(useTime);
        } else {
            dayInfo.setUseTime(dayInfo.getUseTime() + useTime);
        }
        //添加日程使用统计
        RealmQuery<NoteStatistics> query = realm.where(NoteStatistics.class);
        // One NoteStatistics row per noteId accumulates the time of all that note's records.
        NoteStatistics noteStatistics = query.equalTo("noteId", noteId).findFirst();
        if (noteStatistics != null) {
            LogUtil.d("查询到的统计表中的相关数据不为空");
            noteStatistics.setTimes(noteStatistics.getTimes() + useTime);
        } else {
            LogUtil.d("查询到的统计表中的相关数据为空");
            noteStatistics = realm.createObject(NoteStatistics.class);
            noteStatistics.setTimes(useTime);
            noteStatistics.setNoteId(noteId);
            noteStatistics.setUserno(userno);
        }
        // The record, the day total and the note total commit together in one transaction.
        realm.commitTransaction();
        return recordInfo;
    }

    /**
     * 根据天数ID获取天数使用信息
     */
    public long findDayUseTime(int dayId) {
        RealmQuery<DayInfo> dayQuery = realm.where(DayInfo.class);
        // A day with no DayInfo row reports 0 rather than failing.
        DayInfo dayInfo = dayQuery.equalTo("dayId", dayId).findFirst();
        if (dayInfo == null) {
            return 0;
        }
        return dayInfo.getUseTime();
    }

    /**
     * 根据天数ID获取每个任务的统计数据
     */
    public List<RecordInfo> findRecordByDayId(int dayId) {
        RealmResults<RecordInfo> results = realm.where(RecordInfo.class).equalTo("dayId", dayId).findAll();
        List<RecordInfo> res = new ArrayList<>();
        res.addAll(results);
        // Results are copied to a plain list, and each record's content is filled from its note.
        // Every noteId must match a NoteInfo row, or getContent throws on null.
        for (RecordInfo recordInfo : res) {
            RealmQuery<NoteInfo> query = realm.where(NoteInfo.class);
            NoteInfo noteInfo = query.equalTo("noteId", recordInfo.getNoteId()).findFirst();
            LogUtil.d(noteInfo + ">>noteInfo");
            recordInfo.setContent(noteInfo.getContent());
        }
        return res;
    }

    /**
     * 分页查询所有记录：日期新的在前，同一天记录计数（id "record"+N 的 N）大的在前；page 从 1 开始
     */
    public List<RecordInfo> findAllRecord(int page, int count) {
        List<RecordInfo> all = new ArrayList<>(realm.where(RecordInfo.class).findAll());
        Collections.sort(all, new Comparator<RecordInfo>() {
            @Override
            public int compare(RecordInfo t, RecordInfo t1) {
                // Newer dayIds come first. Within the same day, N is compared as a number, so
                // "record12" sorts before "record9".
                return t.getDayId() != t1.getDayId() ? Integer.compare(t1.getDayId(), t.getDayId())
                        : Integer.compare(recordN(t1), recordN(t));
            }
        });
        // Pages start at 1. With page 2, count 10 and 15 records, from is 10 and entries 10 to 14
        // are returned; a page past the end gives an empty list.
        int from = Math.min((page - 1) * count, all.size());
        List<RecordInfo> res = new ArrayList<>(all.subList(from, Math.min(from + count, all.size())));
        for (RecordInfo recordInfo : res) {
            NoteInfo noteInfo = realm.where(NoteInfo.class).equalTo("noteId", recordInfo.getNoteId()).findFirst();
            recordInfo.setContent(noteInfo.getContent());
        }
        return res;
    }

    private static int recordN(RecordInfo recordInfo) {
        // This expects ids of the form "record" followed by digits, as addRecord creates them; any
        // other id throws NumberFormatException.
        return Integer.parseInt(recordInfo.getId().substring("record".length()));
    }

    /**
     * 删除一条记录，并从天数表和日程统计中减去它的时间
     */
    public void removeRecord(final String id) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // This assumes the record, its DayInfo and its NoteStatistics all exist, as
                // addRecord creates them. If one is missing, the exception makes
                // executeTransaction cancel the transaction and rethrow.
                RecordInfo recordInfo = realm.where(RecordInfo.class).equalTo("id", id).findFirst();
                DayInfo dayInfo = realm.where(DayInfo.class).equalTo("dayId", recordInfo.getDayId()).findFirst();
                dayInfo.setUseTime(dayInfo.getUseTime() - recordInfo.getUseTime());
                NoteStatistics noteStatistics = realm.where(NoteStatistics.class).equalTo("noteId", recordInfo.getNoteId()).findFirst();
                noteStatistics.setTimes(noteStatistics.getTimes() - recordInfo.getUseTime());
                // The record is deleted last, because the updates above read its day, note and
                // time.
                recordInfo.deleteFromRealm();
            }
        });
    }

    /**
     * 修改日程名称，并移到 typeId 类型下
     */
    public void updateNote(final String noteId, final String content, final String typeId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                NoteInfo noteInfo = realm.where(NoteInfo.class).equalTo("noteId", noteId).findFirst();
                noteInfo.setContent(content);
                // The note is first removed from every type's list, so it ends up under the target
                // type only. typeId must name an existing type, or findFirst returns null.
                for (TypeInfo typeInfo : realm.where(TypeInfo.class).findAll()) {
                    typeInfo.getNoteInfos().remove(noteInfo);
                }
                realm.where(TypeInfo.class).equalTo("typeId", typeId).findFirst().getNoteInfos().add(noteInfo);
                noteInfo.setTypeId(typeId);
            }
        });
    }

    public void archiveNote(final String noteId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<NoteInfo> query = realm.where(NoteInfo.class);
                NoteInfo noteInfo = query.equalTo("noteId", noteId).findFirst();
                // The guard means archiving an already archived note changes nothing.
                if (noteInfo.getIsDelete() != NoteStatus.delete.value) {
                    noteInfo.setIsDelete(NoteStatus.delete.value);
                }
            }
        });
    }

    public void deArchiveNote(final String noteId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<NoteInfo> query = realm.where(NoteInfo.class);
                NoteInfo noteInfo = query.equalTo("noteId", noteId).findFirst();
                // Only archived notes are set back to normal.
                if (noteInfo.getIsDelete() == NoteStatus.delete.value) {
                    noteInfo.setIsDelete(NoteStatus.normal.value);
                }
            }
        });
    }

    /**
     * 查询日程使用统计，按使用时间升序排列
     */
    public List<NoteStatistics> findNoteStatistics() {
        RealmResults<NoteStatistics> noteStatistics = realm.where(NoteStatistics.class).findAll();
        List<NoteStatistics> res = new ArrayList<>();
        res.addAll(noteStatistics);
        // List.sort exists only from API 24, so on older devices the list keeps the query order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            res.sort(new Comparator<NoteStatistics>() {
                @Override
                public int compare(NoteStatistics t, NoteStatistics t1) {
                    return Long.compare(t.getTimes(), t1.getTimes());
                }
            });
        }
        for (NoteStatistics note : res) {
            RealmQuery<NoteInfo> query = realm.where(NoteInfo.class);
            NoteInfo noteInfo = query.equalTo("noteId", note.getNoteId()).findFirst();
            LogUtil.d(noteInfo + ">>noteInfo");
            // Each statistic's noteId must match a note; the note's text is copied on for display.
            note.setContent(noteInfo.getContent());
        }
        return res;
    }

    /**
     * 判断日程是否存在
     */
    public boolean containNote(String content) {
        RealmQuery<NoteInfo> query = realm.where(NoteInfo.class);
        // This matches exact content across archived and unarchived notes alike.
        NoteInfo noteInfo = query.equalTo("content", content).findFirst();
        return noteInfo != null;
    }

    /**
     * 判断类型是否存在
     */
    public boolean containType(String typeName) {
        RealmQuery<TypeInfo> query = realm.where(TypeInfo.class);
        TypeInfo typeInfo = query.equalTo("typeName", typeName).findFirst();
        return typeInfo != null;
    }

    /**
     * 添加习惯：习惯、一周七天的设置（都提醒）和今天的打卡行，返回今天的打卡行
     */
    public HabitOfDayInfo addHabit(String name, String remindTime) {
        realm.beginTransaction();
        // The habit gets a random UUID key. Week rows use habitId+"_"+weekId and day rows use
        // habitId+"_"+dayId.
        String habitId = UUID.randomUUID().toString();
        HabitInfo habit = realm.createObject(HabitInfo.class, habitId);
        habit.setHabitName(name);
        habit.setRemindTime(remindTime);
        habit.setUserno(userno);
        habit.setCreateTime(CoreDateUtils.getNowDateYYYY_MM_DD_HH_MM_SS());
        // weekId values 1 to 7 are Calendar.DAY_OF_WEEK values, Sunday 1 through Saturday 7, which
        // findHabitToday matches against; every weekday starts with reminders on.
        for (int weekId = 1; weekId <= 7; weekId++) {
            HabitOfWeekInfo week = realm.createObject(HabitOfWeekInfo.class, habitId + "_" + weekId);
            week.setHabitId(habitId);
            week.setWeekId(weekId);
            week.setIsRemind(1);
            week.setRemindTime(remindTime);
        }
        // This must run before the commit, because habitOfToday may create today's row.
        HabitOfDayInfo day = habitOfToday(habitId);
        realm.commitTransaction();
        return day;
    }

    /** 是否已有这个名字的习惯（未删除的） */
    public boolean containHabit(String name) {
        // isDelete 0 means active, so a deleted habit does not block reusing its name.
        return realm.where(HabitInfo.class).equalTo("habitName", name).equalTo("isDelete", 0).findFirst() != null;
    }

    /**
     * 今天的习惯：未删除、今天星期也未删除的习惯各一行打卡，缺的补建
     */
    public List<HabitOfDayInfo> findHabitToday() {
        int weekId = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        List<HabitOfDayInfo> res = new ArrayList<>();
        // A transaction is opened because habitOfToday creates any missing day rows.
        realm.beginTransaction();
        for (HabitInfo habit : realm.where(HabitInfo.class).equalTo("isDelete", 0).findAll()) {
            // A habit is listed only if its week row for today exists and is not deleted;
            // delHabitOfDay hides a weekday this way.
            if (realm.where(HabitOfWeekInfo.class).equalTo("habitId", habit.getHabitId())
                    .equalTo("weekId", weekId).equalTo("isDelete", 0).findFirst() != null) {
                res.add(habitOfToday(habit.getHabitId()));
            }
        }
        realm.commitTransaction();
        return res;
    }

    /** 习惯今天的打卡行，没有就新建（在事务中调用），填上名字和提醒时间 */
    private HabitOfDayInfo habitOfToday(String habitId) {
        // dayId is today's date as a yyyyMMdd integer. Numeric order of such integers follows date
        // order, which the day ranges in noteTimeBetween rely on.
        int dayId = Integer.parseInt(DateUtil.dateToString(Calendar.getInstance().getTime(), "yyyyMMdd"));
        HabitOfDayInfo day = realm.where(HabitOfDayInfo.class).equalTo("habitId", habitId)
                .equalTo("dayId", dayId).findFirst();
        if (day == null) {
            day = realm.createObject(HabitOfDayInfo.class, habitId + "_" + dayId);
            day.setUserno(userno);
            day.setHabitId(habitId);
            day.setDayId(dayId);
            day.setWeekId(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        }
        return fillHabit(day);
    }

    private HabitOfDayInfo fillHabit(HabitOfDayInfo day) {
        // Copies the name and remind time from HabitInfo onto the day row; the habit row must
        // exist.
        HabitInfo habit = realm.where(HabitInfo.class).equalTo("habitId", day.getHabitId()).findFirst();
        day.setContent(habit.getHabitName());
        day.setRemindTime(habit.getRemindTime());
        return day;
    }

    public RealmResults<HabitOfDayInfo> findHabitByDayId(int dayId) {
        return realm.where(HabitOfDayInfo.class).equalTo("dayId", dayId).findAll();
    }

    /** 按打卡行 id 查，没有返回 null */
    public HabitOfDayInfo findHabitById(String id) {
        HabitOfDayInfo day = realm.where(HabitOfDayInfo.class).equalTo("id", id).findFirst();
        return day == null ? null : fillHabit(day);
    }

    /** 设置习惯今天是否打卡 */
    public void updataHabitOk(String habitId, int isOk) {
        realm.beginTransaction();
        habitOfToday(habitId).setIsOk(isOk);
        realm.commitTransaction();
    }

    /** 删除习惯和它所有的行 */
    public void delHabit(String habitId) {
        realm.beginTransaction();
        // This is a soft delete: the rows remain, but queries that filter on isDelete 0 skip them.
        realm.where(HabitInfo.class).equalTo("habitId", habitId).findFirst().setIsDelete(1);
        for (HabitOfWeekInfo week : realm.where(HabitOfWeekInfo.class).equalTo("habitId", habitId).findAll()) {
            week.setIsDelete(1);
        }
        for (HabitOfDayInfo day : realm.where(HabitOfDayInfo.class).equalTo("habitId", habitId).findAll()) {
            day.setIsDelete(1);
        }
        realm.commitTransaction();
    }

    /** 只删除习惯在星期 weekId 的设置和那些天的打卡行 */
    public void delHabitOfDay(String habitId, int weekId) {
        realm.beginTransaction();
        // The week row for that weekday must exist. Only that weekday's setting and its day rows
        // are flagged.
        realm.where(HabitOfWeekInfo.class).equalTo("habitId", habitId).equalTo("weekId", weekId)
                .findFirst().setIsDelete(1);
        for (HabitOfDayInfo day : realm.where(HabitOfDayInfo.class).equalTo("habitId", habitId)
                .equalTo("weekId", weekId).findAll()) {
            day.setIsDelete(1);
        }
        realm.commitTransaction();
    }

    /** 习惯未删除的星期设置，按星期 */
    public List<HabitOfWeekInfo> findHabitOfWeekByHabitId(String habitId) {
        return new ArrayList<>(realm.where(HabitOfWeekInfo.class).equalTo("habitId", habitId)
                .equalTo("isDelete", 0).findAll());
    }

    public void updataHabitOfWeekRemindTime(String id, String remindTime) {
        realm.beginTransaction();
        realm.where(HabitOfWeekInfo.class).equalTo("id", id).findFirst().setRemindTime(remindTime);
        realm.commitTransaction();
    }

    /** isRemind：1 提醒，0 不提醒 */
    public void updataHabitOfWeekRemind(String id, int isRemind) {
        realm.beginTransaction();
        realm.where(HabitOfWeekInfo.class).equalTo("id", id).findFirst().setIsRemind(isRemind);
        realm.commitTransaction();
    }

    /** 类型下每个日程（取自 getNoteInfos()）在 fromDayId 到 toDayId（含）之间记录的总分钟数 */
    private List<RecordStatics> findNoteStatisticsBetween(String typeId, int fromDayId, int toDayId) {
        TypeInfo type = realm.where(TypeInfo.class).equalTo("typeId", typeId).findFirst();
        List<RecordStatics> res = new ArrayList<>();
        for (NoteInfo note : type.getNoteInfos()) {
            res.add(new RecordStatics(note.getNoteId(), note.getContent(), noteTimeBetween(note.getNoteId(), fromDayId, toDayId)));
        }
        return res;
    }

    /** 日程在 fromDayId 到 toDayId（含）之间记录的总分钟数 */
    private long noteTimeBetween(String noteId, int fromDayId, int toDayId) {
        long time = 0;
        // Scans every record of the note and adds those whose dayId lies between from and to, both
        // ends included.
        for (RecordInfo info : realm.where(RecordInfo.class).equalTo("noteId", noteId).findAll()) {
            if (info.getDayId() >= fromDayId && info.getDayId() <= toDayId) {
                time += info.getUseTime();
            }
        }
        return time;
    }

    /** 类型下每个日程的总分钟数 */
    public List<RecordStatics> findAllNoteStatistics(String typeId) {
        // The range 0 to Integer.MAX_VALUE covers every yyyyMMdd dayId, so every record counts.
        return findNoteStatisticsBetween(typeId, 0, Integer.MAX_VALUE);
    }

    public int getSumTimeNoteStatistics(String typeId) {
        return sumTime(findAllNoteStatistics(typeId));
    }

    private static int sumTime(List<RecordStatics> statics) {
        int sum = 0;
        for (RecordStatics it : statics) {
            sum += it.getTime();
        }
        return sum;
    }

    /** 类型下每个日程最近 days 天（days 天前到昨天，与分析折线图的天数相同）的总分钟数 */
    public List<RecordStatics> findNoteStatisticsForDays(String typeId, int days) {
        Calendar day = Calendar.getInstance();
        // With days=7, from is the date 7 days ago. Adding 6 then gives yesterday, so the range
        // covers seven days and leaves today out.
        day.add(Calendar.DATE, -days);
        int from = Integer.parseInt(DateUtil.dateToString(day.getTime(), "yyyyMMdd"));
        day.add(Calendar.DATE, days - 1);
        return findNoteStatisticsBetween(typeId, from, Integer.parseInt(DateUtil.dateToString(day.getTime(), "yyyyMMdd")));
    }

    public int getNoteStatisticsForDaysTimes(String typeId, int days) {
        return sumTime(findNoteStatisticsForDays(typeId, days));
    }

    /** 日程在某天的总分钟数（没有记录时为 0，不返回 null；只填 noteId 与时长） */
    public RecordStatics findRecordInfoByNoteIdAndDayId(String noteId, int dayId) {
        // A day with no records yields time 0 and a null content.
        return new RecordStatics(noteId, null, noteTimeBetween(noteId, dayId, dayId));
    }

    public void close() {
        realm.close();
    }
}
