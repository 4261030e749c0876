/*
 * Formats a Date with a pattern using a new SimpleDateFormat on each call, in the default locale
 * and time zone.
 */
package com.galvifen.timething.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 日期格式化*/
public class DateUtil {
    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
