/*
 * Realm record for one day, keyed by an int day id and holding the year, month and day as separate
 * fields plus a free-text thought for that day.
 */
package com.galvifen.timething.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 一天：日期和当天的随想（旧版页面用）
 */
public class OneDay extends RealmObject {
    /** yyyyMMdd */
    @PrimaryKey
    private int day_id;
    /**
     * Nothing in this class ties year, month and day to day_id; callers must set them
     * consistently.
     */
    private int year;
    private int month;
    private int day;
    private String think_content;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getThink_content() {
        return think_content;
    }

    public void setThink_content(String think_content) {
        this.think_content = think_content;
    }
}
