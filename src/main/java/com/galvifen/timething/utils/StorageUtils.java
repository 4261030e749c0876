/*
 * Chooses the cache directory: the app's external cache when the platform returns one, otherwise
 * the internal cache.
 */
package com.galvifen.timething.utils;

import android.content.Context;

import java.io.File;

/** 存储目录*/
public class StorageUtils {
    /** 外部存储上的应用缓存目录，不可用时取内部缓存目录*/
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
