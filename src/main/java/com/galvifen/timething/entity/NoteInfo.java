/*
 * Realm model for a notebook entry keyed by a string noteId. It holds the owner, the text, the
 * creation time, an int deletion flag, an int tag and the id of the type it belongs to, and is
 * also Java-serializable.
 */
package com.galvifen.timething.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/** 记事本*/
public class NoteInfo extends RealmObject implements Serializable {
    /**
     * Kept fixed so serialized copies stay readable while this value is unchanged.
     */
    private static final long serialVersionUID = 6215526182312807506L;

    /** 记事本id*/
    @PrimaryKey
    private String noteId;
    /** 创建用户id*/
    private String userno;
    /** 记事本内容*/
    private String content;
    /** 创建时间*/
    private String createTime;
    /** 是否删除*/
    private int isDelete;
    /** 标签*/
    private int noteTag;
    /** 所属类型id*/
    private String typeId;

    /**
     * Realm needs a public no-argument constructor.
     */
    public NoteInfo() {
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getNoteId() {
        return noteId;
    }
    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }
    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public int getIsDelete() {
        return isDelete;
    }
    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
    public int getNoteTag() {
        return noteTag;
    }
    public void setNoteTag(int noteTag) {
        this.noteTag = noteTag;
    }

    @Override
    public String toString() {
        // Only id, content and creation time appear, with no separators: noteId "7" and content
        // "run" with no time set give [noteId]7[content]run[createTime]null.
        return "[noteId]" + noteId + "[content]" + content + "[createTime]" + createTime;
    }

    public String getUserno() {
        return userno;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

}
