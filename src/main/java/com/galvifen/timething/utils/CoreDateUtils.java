/*
 * Returns the current local time as text in yyyy-MM-dd HH:mm:ss form.
 */
package com.galvifen.timething.utils;

import java.util.Date;

/** 当前时间*/
public class CoreDateUtils {
    /** 如 2020-01-31 08:05:09*/
    public static String getNowDateYYYY_MM_DD_HH_MM_SS() {
        return DateUtil.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
    }
}
