/*
 * Realm model pairing a table name with an int count; with no @PrimaryKey, Realm allows several
 * objects with the same tableName.
 */
package com.galvifen.timething.entity;

import io.realm.RealmObject;

/** 各张表格主键信息*/
public class IdInfo extends RealmObject {
    private int count;
    private String tableName;

    public int getCount() {
        return count;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public String getTableName() {
        return tableName;
    }
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
    public IdInfo() {
    }

}
