/*
 * Realm record of one habit on one day, keyed by a string id. It links to the habit by id value
 * and holds the day as yyyyMMdd, the weekday, a check-in flag and a soft-delete flag. Three
 * ignored fields carry display data (name, reminder time, fold state) that are never stored.
 */
package com.galvifen.timething.entity;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/** 习惯每天的打卡表 */
public class HabitOfDayInfo extends RealmObject {
    @PrimaryKey
    private String id;
    private String userno;
    /**
     * Holds HabitInfo's id value rather than a Realm link.
     */
    private String habitId;
    /** yyyyMMdd */
    private int dayId;
    /** Calendar.DAY_OF_WEEK，1 为周日 */
    private int weekId;
    /** 1 表示已打卡 */
    private int isOk;
    /** 1 表示已删除 */
    private int isDelete;

    /** 以下不保存：习惯名、提醒时间、列表里周视图是否折叠 */
    @Ignore
    private String content;
    @Ignore
    private String remindTime;
    /**
     * Defaults to false.
     */
    @Ignore
    private boolean foldView;

    public String getId() {
        return id;
    }
    public void setUserno(String userno) {
        this.userno = userno;
    }
    public String getHabitId() {
        return habitId;
    }
    public void setHabitId(String habitId) {
        this.habitId = habitId;
    }
    public void setDayId(int dayId) {
        this.dayId = dayId;
    }
    public int getWeekId() {
        return weekId;
    }
    public void setWeekId(int weekId) {
        this.weekId = weekId;
    }
    public int getIsOk() {
        return isOk;
    }
    public void setIsOk(int isOk) {
        this.isOk = isOk;
    }
    public int getIsDelete() {
        return isDelete;
    }
    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getRemindTime() {
        return remindTime;
    }
    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }
    public boolean isFoldView() {
        return foldView;
    }
    public void setFoldView(boolean foldView) {
        this.foldView = foldView;
    }
}
