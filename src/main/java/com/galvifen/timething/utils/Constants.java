/*
 * Reads the seven weekday names, Sunday first, from resources, so Calendar.DAY_OF_WEEK d maps to
 * index d-1.
 */
package com.galvifen.timething.utils;

import android.content.Context;

import com.galvifen.timething.timecomputer.R;

/** 常量 */
public class Constants {
    /** 从周日开始的七个星期名 */
    public static String[] getWeekStr(Context context) {
        return context.getResources().getStringArray(R.array.week_names);
    }
}
