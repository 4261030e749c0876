/*
 * Wraps android.util.Log so that each message is tagged with the calling class, method and source
 * line, taken from the stack trace, plus an optional prefix. Separately, logToFile writes a
 * message to a file named "qq" in a storage directory. That directory is the cache directory when
 * external storage is mounted, and otherwise a path on a mirrored sdcard if one exists.
 */
package com.galvifen.timething.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.galvifen.timething.MainApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 增强的打印工具
 */
public class LogUtil {
    /**
     * This field is public and can be changed; when it is null or empty, the tag has no prefix and
     * no colon.
     */
    public static String customTagPrefix = "x_log";

    private LogUtil() {
    }
    private static String generateTag() {
        // Index 2 skips generateTag itself (index 0) and the LogUtil method that called it (index
        // 1), so it lands on the code that called LogUtil. Reaching generateTag through any extra
        // wrapper shifts this and tags the wrong frame.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String callerClazzName = caller.getClassName();
        // Only the part after the last dot is kept, so the package is dropped while nested or
        // anonymous classes keep their $ suffix. A resulting tag looks like
        // "x_log:RealmUtil.addRecord(L:n)".
        callerClazzName = callerClazzName.substring(callerClazzName
                .lastIndexOf(".") + 1);
        String tag = String.format("%s.%s(L:%d)", callerClazzName,
                caller.getMethodName(), caller.getLineNumber());
        tag = TextUtils.isEmpty(customTagPrefix) ? tag : customTagPrefix + ":" + tag;
        return tag;
    }

    public static void d(String content) {
        Log.d(generateTag(), content);
    }

    public static void d(String content, Throwable tr) {
        Log.d(generateTag(), content, tr);
    }

    public static void e(String content) {
        Log.e(generateTag(), content);
    }

    public static void e(String content, Throwable tr) {
        Log.e(generateTag(), content, tr);
    }

    public static void i(String content) {
        Log.i(generateTag(), content);
    }

    public static void i(String content, Throwable tr) {
        Log.i(generateTag(), content, tr);
    }

    public static void v(String content) {
        Log.v(generateTag(), content);
    }

    public static void v(String content, Throwable tr) {
        Log.v(generateTag(), content, tr);
    }

    public static void w(String content) {
        Log.w(generateTag(), content);
    }

    public static void w(String content, Throwable tr) {
        Log.w(generateTag(), content, tr);
    }

    public static void w(Throwable tr) {
        Log.w(generateTag(), tr);
    }

    public static void wtf(String content) {
        Log.wtf(generateTag(), content);
    }

    public static void wtf(String content, Throwable tr) {
        Log.wtf(generateTag(), content, tr);
    }

    public static void wtf(Throwable tr) {
        Log.wtf(generateTag(), tr);
    }

    //------------------------------------------------------------------------
    // 输出到文件
    //------------------------------------------------------------------------

    /**
     * 希望输出到文件的日志
     */
    public static void logToFile(String message){
        FileWriter fw = null;
        try {
            // Append is false, so each call replaces whatever the file held before.
            fw = new FileWriter(getSdcardPath() + "/qq", false);
            fw.write(message);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // fw stays null if the FileWriter constructor threw, so only a writer that actually
            // opened is flushed and closed.
            if (fw != null) {
                try {
                    fw.flush();
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String getSdcardPath() {
        String path = "";
        path = getSdcardPath2();
        // An empty result means external storage was not mounted, and only then is the mirrored
        // sdcard tried.
        if (path.length() == 0) {
            path = getSdcardPath1();
        }
        return path;
    }

    private static String getSdcardPath2() {
        String sdcardPath = "";
        String fsGetPath = Environment.getExternalStorageState();
        if (fsGetPath.equals(Environment.MEDIA_MOUNTED)) // 判断sd卡是否存在
        {
            File file = StorageUtils.getCacheDirectory(MainApp.getApp());// 获取缓存目录
            if(!file.exists()){
                file.mkdirs();
            }
            sdcardPath = file.getAbsolutePath();
        }

        return sdcardPath;
    }

    private static String getSdcardPath1() {
        String sdcardPath = "";

        File file2 = new File("/mnt/sdcard2");
        if (file2.exists()) { //有镜像的sdcard
            sdcardPath = "/mnt/sdcard2/dwj/";
            File mfile = new File(sdcardPath);
            if (!mfile.exists()) {
                mfile.mkdirs();
            }
        }
        // When neither source yields a directory, the path is empty and logToFile writes to "/qq".
        return sdcardPath;
    }
    //------------------------------------------------------------------------
}
