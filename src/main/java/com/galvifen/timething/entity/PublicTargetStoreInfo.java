/*
 * Realm model of a public target keyed by targetId, carrying its name, a joins count, and both the
 * id and the name of its type.
 */
package com.galvifen.timething.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PublicTargetStoreInfo extends RealmObject {
    private String typeName;
    private String targetName;
    private int targetJoins;
    private int typeId;
    /**
     * Realm enforces targetId as unique: a plain insert of a second object with the same id
     * throws, while copyToRealmOrUpdate replaces the stored one.
     */
    @PrimaryKey
    private int targetId;

    /**
     * Realm needs this public no-argument constructor.
     */
    public PublicTargetStoreInfo() {

    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public int getTargetJoins() {
        return targetJoins;
    }

    public void setTargetJoins(int targetJoins) {
        this.targetJoins = targetJoins;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, e.g. PublicTargetStoreInfo{typeName='a',
        // targetName='b', targetJoins=2, typeId=1, targetId=5}.
        return "PublicTargetStoreInfo{" +
                "typeName='" + typeName + '\'' +
                ", targetName='" + targetName + '\'' +
                ", targetJoins=" + targetJoins +
                ", typeId=" + typeId +
                ", targetId=" + targetId +
                '}';
    }
}
