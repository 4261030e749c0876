/*
 * Wraps the private "timecomputer" SharedPreferences file as a lazily built single instance, with
 * one editor kept for every write. Each setter puts one value and calls commit, which writes to
 * disk before returning. Getters read with a default of true for the first-boot flag and 0 for
 * ints.
 */
package com.galvifen.timething.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvifen.timething.MainApp;

public class SharePreferenceDB {

    private static SharePreferenceDB instance = null;
    private SharePreferenceDB(Context context){
        preferences = context.getSharedPreferences("timecomputer",Context.MODE_PRIVATE);//先命名一个存储
        editor = preferences.edit();
    }

    /** 获取默认存储空间（"timecomputer"）*/
    public static SharePreferenceDB getInstance(Context context){
        // The first getInstance call fixes the Context; later calls reuse the instance and ignore
        // their argument.
        if(instance == null){
            instance = new SharePreferenceDB(context);
        }
        return instance;
    }

    public static SharePreferenceDB getInstance() {
        if(instance == null){
            instance = new SharePreferenceDB(MainApp.getContext());
        }
        return instance;
    }

    public SharedPreferences preferences; //新建一个配置参数
    private SharedPreferences.Editor editor;//编辑器
    private final String ISFIRSTBOOT = "isFirstBoot";//标识名称

    /** 是否为第一次进入app，默认为true*/
    public boolean isFirstBoot(){
        return preferences.getBoolean(ISFIRSTBOOT,true);
    }

    /** 存储是否为第一次进入app */
    public void setFirstBoot(boolean isFirst){
        editor.putBoolean(ISFIRSTBOOT,isFirst);
        editor.commit();
    }

    private static String VERSIONCODE = "versionCode";
    public void setVersionCode(int code){
        editor.putInt(VERSIONCODE,code);
        editor.commit();
    }

    public int getVersionCode(){
        return  preferences.getInt(VERSIONCODE,0);
    }

    private static String NOTEADDTYPEID = "noteAddTypeId";
    /** 存储日程是否已记录所属类型id */
    public void setNOTEADDTYPEID(boolean isAdd){
        editor.putBoolean(NOTEADDTYPEID,isAdd);
        editor.commit();
    }

    /** 存储日程的颜色 */
    public void setColor(String key, int color) {
        // Keys come from the caller and share the file with the fixed keys, so a key of
        // "versionCode" would overwrite that value.
        editor.putInt(key, color);
        editor.commit();
    }

    /** 日程的颜色，没有存储时为0 */
    public int getColor(String key) {
        // 0 stands for "no color stored", so a stored 0 cannot be told apart from a missing one.
        return preferences.getInt(key, 0);
    }

}
