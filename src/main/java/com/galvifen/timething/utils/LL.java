/*
 * Logs a message at error level under the tag "LL".
 */
package com.galvifen.timething.utils;

import android.util.Log;

/** 简短日志*/
public class LL {
    public static void e(String msg) {
        Log.e("LL", msg);
    }
}
