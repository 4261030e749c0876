package com.galvifen.timething.utils;

/**
 * 数据表信息
 */
public class TableInfoUtil {
    //用户信息
    public static final String USER_INFO = "user_info";
    //记录信息
    public static final String RECORD_INFO = "record_info";
    //日程信息
    public static final String NOTE_INFO = "note_info";
    //类型信息
    public static final String TYPE_INFO = "type_info";
    //天数信息
    public static final String DAY_INFO = "day_info";
    //id记录信息
    public static final String ID_INFO = "id_info";
}
