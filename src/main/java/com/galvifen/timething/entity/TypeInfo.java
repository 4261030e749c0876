/*
 * Realm record for a note type, keyed by a string id. It holds the owner, name and creation time,
 * and links to its notes through a RealmList.
 */
package com.galvifen.timething.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** 日程类型*/
public class TypeInfo extends RealmObject {
    /** 类型id，如 "type0"*/
    @PrimaryKey
    private String typeId;
    /** 创建用户id*/
    private String userno;
    /** 类型名称*/
    private String typeName;
    /** 创建时间*/
    private String createTime;
    /** 该类型下的日程*/
    private RealmList<NoteInfo> noteInfos;

    /**
     * Realm needs a public no-argument constructor to build instances.
     */
    public TypeInfo() {
    }

    public String getTypeId() {
        return typeId;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public RealmList<NoteInfo> getNoteInfos() {
        return noteInfos;
    }
}
