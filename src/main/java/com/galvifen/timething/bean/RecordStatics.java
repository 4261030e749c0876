/*
 * Immutable result pairing a note's id and name with its total time in minutes; every field is set
 * once in the constructor.
 */
package com.galvifen.timething.bean;

/**
 * 一个日程在一段时间内的总时长（分钟）
 */
public class RecordStatics {
    private final String noteId;
    private final String noteName;
    private final long time;

    public RecordStatics(String noteId, String noteName, long time) {
        this.noteId = noteId;
        this.noteName = noteName;
        this.time = time;
    }

    public String getNoteId() {
        return noteId;
    }

    public String getNoteName() {
        return noteName;
    }

    public long getTime() {
        return time;
    }
}
