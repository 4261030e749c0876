/*
 * Realm model for one day's entry, keyed by dayId. It holds the user, a running total of used
 * time, a creation time string and an int open flag, and can also be Java-serialized.
 */
package com.galvifen.timething.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/********
 * 日期信息表
 **********/

public class DayInfo extends RealmObject implements Serializable {
    private static final long serialVersionUID = -6575672335403514276L;
    /** 日期id*/
    @PrimaryKey
    private Integer dayId;
    /** 用户id*/
    private String userno;
    /** 使用时间总计(累加值)*/
    private long useTime;
    /** 创建时间*/
    private String createTime;
    /** 是否开启*/
    private int isopen;

    /**
     * Realm needs this public no-argument constructor to build the objects it reads.
     */
    public DayInfo() {
    }

    public Integer getDayId() {
        return dayId;
    }

    public void setDayId(Integer dayId) {
        this.dayId = dayId;
    }

    public String getUserno() {
        return userno;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public long getUseTime() {
        return useTime;
    }

    /**
     * Replaces the total outright; to accumulate, read getUseTime, add, then set, e.g. 300 plus
     * 120 gives 420.
     */
    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsopen() {
        return isopen;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }

}
