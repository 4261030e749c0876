/*
 * Realm model holding a times total for a note and user pair; only noteId, userno and times are
 * stored.
 */
package com.galvifen.timething.entity;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.Serializable;

public class NoteStatistics extends RealmObject implements Serializable {

    private static final long serialVersionUID = -3650719023133647418L;
    private String noteId;
    private String userno;
    private long times;

    @Ignore
    private String content; //这个值不保存到本地

    public String getNoteId() {
        return noteId;
    }

    public String getUserno() {
        return userno;
    }

    public NoteStatistics() {

    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    @Override
    public String toString() {
        // content is left out; noteId "7", userno "u" and times 30 give
        // NoteStatistics{id=7|userno=u, times=30}.
        return "NoteStatistics{" +
                "id=" + noteId +  "|userno=" + userno +
                ", times=" + times +
                '}';
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
