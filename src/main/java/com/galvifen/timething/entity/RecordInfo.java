/*
 * Realm model of one timed record keyed by a string id, tied to a note through noteId and to a day
 * through the int dayId that matches DayInfo.dayId. Its start and end times are longs, while
 * creation and update times are strings. useTime is stored separately from both, and the object is
 * also Java-serializable.
 */
package com.galvifen.timething.entity;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/** 具体某一条记录*/
public class RecordInfo extends RealmObject implements Serializable {

    /**
     * Kept fixed so serialized copies stay readable while this value is unchanged.
     */
    private static final long serialVersionUID = 2959843135402313954L;

    /** 创建用户id*/
    private String userno;
    /** 记录表id  主键*/
    @PrimaryKey
    private String id;
    /** 记事本id*/
    private String noteId;
    /** 使用时间*/
    private long useTime;
    /** 创建时间*/
    private String createTime;
    /** 记录修改时间*/
    private String updateTime;
    /** 开始时间*/
    private long startTime;
    /** 结束时间*/
    private long endTime;
    /** 日期id*/
    private int dayId;

    /** 单条记录详情*/
    @Ignore
    private String content; //此值不作保存

    /**
     * Realm needs a public no-argument constructor.
     */
    public RecordInfo() {
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getUserno() {
        return userno;
    }
    public void setUserno(String userno) {
        this.userno = userno;
    }
    public String getNoteId() {
        return noteId;
    }
    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }
    public long getUseTime() {
        return useTime;
    }
    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }
    /**
     * Returns a primitive int, so a record cannot carry a missing day the way DayInfo's boxed
     * Integer id can be null.
     */
    public int getDayId() {
        return dayId;
    }
    public void setDayId(int dayId) {
        this.dayId = dayId;
    }
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // startTime, endTime and content are left out, so two records that differ only in those
        // print alike.
        return "RecordInfo{" +
                "id='" + id + '\'' +
                ", userno='" + userno + '\'' +
                ", noteId='" + noteId + '\'' +
                ", useTime=" + useTime +
                ", dayId=" + dayId +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Ignored by Realm, so records loaded from the database return null here until content is set
     * in memory.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
