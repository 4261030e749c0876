/*
 * Realm record for a named item with a description, keyed by an int id; its string form is its
 * name, so list adapters show it directly.
 */
package com.galvifen.timething.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 记事项（旧版页面用）
 */
public class Thing extends RealmObject {
    /**
     * Only a getter exists here, so the id is written through Realm or reflection, not through
     * this class.
     */
    @PrimaryKey
    private int thing_id;
    /** 记事项名称 */
    private String thing_type;
    /** 记事项描述 */
    private String thing_describe;

    public int getThing_id() {
        return thing_id;
    }

    public String getThing_type() {
        return thing_type;
    }

    public void setThing_type(String thing_type) {
        this.thing_type = thing_type;
    }

    public String getThing_describe() {
        return thing_describe;
    }

    public void setThing_describe(String thing_describe) {
        this.thing_describe = thing_describe;
    }

    /** 下拉框按名称显示 */
    @Override
    public String toString() {
        // Returns null when no name has been set.
        return thing_type;
    }
}
