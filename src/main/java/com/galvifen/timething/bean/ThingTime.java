/*
 * Realm record for one time entry of a Thing on one day, keyed by record_id. The day is an int in
 * yyyyMMdd form, and the duration is stored as separate hour and minute ints with an optional
 * description.
 */
package com.galvifen.timething.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 某一天里某个记事项的一条时记（旧版页面用）
 */
public class ThingTime extends RealmObject {
    @PrimaryKey
    private int record_id;
    /** yyyyMMdd */
    private int day_id;
    /**
     * Holds the Thing's id value rather than a Realm link, so finding the Thing needs a separate
     * query on thing_id.
     */
    private int thing_id;
    /**
     * No range is enforced on hour or minutes here.
     */
    private int hour;
    private int minutes;
    private String description;

    public int getDay_id() {
        return day_id;
    }

    public void setDay_id(int day_id) {
        this.day_id = day_id;
    }

    public int getThing_id() {
        return thing_id;
    }

    public void setThing_id(int thing_id) {
        this.thing_id = thing_id;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
