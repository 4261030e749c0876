/*
 * Plain object, not stored by Realm, holding the content, day id, note id and used time copied
 * from a RecordInfo.
 */
package com.galvifen.timething.entity;

/** 由RecordInfo转换而来的记录对象*/
public class RecordDTO {
    private String content;
    private int dayId;
    private String noteId;
    private long useTime;
    public RecordDTO convertFromTarget(RecordInfo target){
        RecordDTO targetSource = new RecordDTO();
        targetSource.setContent(target.getContent());
        targetSource.setDayId(target.getDayId());
        targetSource.setNoteId(target.getNoteId());
        targetSource.setUseTime(target.getUseTime());
        return targetSource;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    public int getDayId() {
        return dayId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public long getUseTime() {
        return useTime;
    }
}
