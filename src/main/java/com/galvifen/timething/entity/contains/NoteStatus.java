/*
 * Two note states whose int values are stored in NoteInfo.isDelete: normal is 0, delete is 1.
 */
package com.galvifen.timething.entity.contains;

/** 日程状态，value 存入 NoteInfo.isDelete*/
public enum NoteStatus {
    normal(0), delete(1);

    public final int value;

    NoteStatus(int value) {
        this.value = value;
    }
}
