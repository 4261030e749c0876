/*
 * Realm record of one weekday's settings for a habit, keyed by a string id: whether to remind on
 * that day and at what time, plus a soft-delete flag. The weekday title is display data only and
 * is not stored.
 */
package com.galvifen.timething.entity;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/** 习惯在一周每天的设置表 */
public class HabitOfWeekInfo extends RealmObject {
    @PrimaryKey
    private String id;
    private String habitId;
    /** Calendar.DAY_OF_WEEK，1 为周日 */
    private int weekId;
    /** 1 表示已删除 */
    private int isDelete;
    /** 1 表示提醒 */
    private int isRemind;
    /** 提醒时间 HH:mm */
    private String remindTime;

    /** 星期名，不保存 */
    @Ignore
    private String title;

    public String getId() {
        return id;
    }
    public void setHabitId(String habitId) {
        this.habitId = habitId;
    }
    public int getWeekId() {
        return weekId;
    }
    public void setWeekId(int weekId) {
        this.weekId = weekId;
    }
    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
    public int getIsRemind() {
        return isRemind;
    }
    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }
    public String getRemindTime() {
        return remindTime;
    }
    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
