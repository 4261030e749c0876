/*
 * Plain Java object, not a Realm model, holding one row of the user_record_detail table: user
 * number, content, use time, and creation and update times stored as strings.
 */
package com.galvifen.timething.bean;

/** user_record_detail 表的一行*/
public class UserRecordDetailBean {
    private int id;
    private String userno;
    private String content;
    /**
     * A long, so the value is not limited to the int range.
     */
    private long use_time;
    private String create_time;
    private String update_time;

    /**
     * id and update_time can be written but are never read through this class.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getUserno() {
        return userno;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUse_time() {
        return use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
