/*
 * Realm record for one user's habit, keyed by a string id, with a name, creation time, reminder
 * time and a soft-delete flag.
 */
package com.galvifen.timething.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** 习惯表 */
public class HabitInfo extends RealmObject {
    @PrimaryKey
    private String habitId;
    private String habitName;
    private String createTime;
    /** 1 表示已删除 */
    private int isDelete;
    /** 提醒时间 HH:mm */
    private String remindTime;
    private String userno;

    public String getHabitId() {
        return habitId;
    }
    public String getHabitName() {
        return habitName;
    }
    public void setHabitName(String habitName) {
        this.habitName = habitName;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
    public String getRemindTime() {
        return remindTime;
    }
    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }
    public void setUserno(String userno) {
        this.userno = userno;
    }
}
