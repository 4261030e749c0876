package com.galvifen.timething.db;

/** user_record_detail 用户记录详情*/
public class UserRecordDetailTable {
    /**
     * These names must match the CREATE TABLE in SQLiteDatabaseUtil and the keys used for inserts
     * and reads.
     */
    public static final String TABLENAME = "user_record_detail";
    /** 自增id */
    public static final String ID = "id";
    /** userno 用户id */
    public static final String USERNO = "userno";
    /** content 内容*/
    public static final String CONTENT = "content";
    /** use_time 耗时*/
    public static final String USE_TIME = "use_time";
    /** create_time 创建时间*/
    public static final String CREATE_TIME = "create_time";
    /** update_time 更新时间 */
    public static final String UPDATE_TIME = "update_time";
}
