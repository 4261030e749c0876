/*
 * Keeps one static SQLiteDatabase handle on sql_timecomputer.db for the user_record_detail table.
 * init must run first: it opens or creates the file and issues CREATE TABLE. After that,
 * insertUserRecordDetail and queryUserRecord share the handle until closeDB. Beans go in as
 * ContentValues and come back as a list built row by row from a cursor. A deprecated path copies a
 * prebuilt database from assets before opening it.
 */
package com.galvifen.timething.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.galvifen.timething.MainApp;
import com.galvifen.timething.bean.UserRecordDetailBean;
import com.galvifen.timething.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** 创建数据库 timecomputer */
public class SQLiteDatabaseUtil {
    /**
     * Shared by every static method and null until init runs, so inserts, queries and closeDB need
     * init first.
     */
    private static SQLiteDatabase db;
    private final static String DBName = "sql_timecomputer.db";

    /** 初始化数据库*/
    public static void init(Context context) {
        createDB();
    }

    /** 打开数据库连接 */
    private static void createDB(){

        // The path comes from the package name, e.g. package a.b gives /data/data/a.b/databases,
        // Android's default folder for app databases.
        String dbPath = "/data/data/" + MainApp.getApp().getPackageName() + "/databases";
        File dbpFile = new File(dbPath);
        // openOrCreateDatabase creates the file but not its folder, so any missing folders are
        // made first.
        if (!dbpFile.exists()){
            dbpFile.mkdirs();
        }
        LogUtil.d("数据库路径：" + dbPath );
        db = SQLiteDatabase.openOrCreateDatabase(dbPath + "/" +DBName, null);
        LogUtil.d("初始化数据库完毕");
        // Runs on every init. The statement has no IF NOT EXISTS, so once the table exists it
        // throws SQLiteException, which createTable catches and logs.
        createUser_record_detailTable(db);
    }

    /**
     * 数据库读取创建文件 sql_timecomputer.db
     * */
    @Deprecated
    private static void createDB_File(Context context){
        // Any failure while copying or opening is logged, and db keeps its previous value.
        try{
            File dbF = creatDbFile(context,DBName);
            db = SQLiteDatabase.openOrCreateDatabase(dbF, null);
            LogUtil.d("初始化数据库完毕——file");
            createUser_record_detailTable(db);
        }catch (Exception e){
            LogUtil.d("初始化数据库异常", e);
        }
    }

    private static File creatDbFile(Context context, String fileName) throws Exception{
        //判断的数据库文件是否存在
        File file = new File(context.getFilesDir(),fileName);
        if(file.exists()){
            return file;
        }
        //如果不存在就把assets中的copy到
        InputStream in = context.getAssets().open(fileName);
        //创建一个文件
        OutputStream out = new FileOutputStream(file);
        int size = -1;
        //创建缓冲区
        byte b[] = new byte[1024];
        //一边读一边写
        while ((size = in.read(b))!=-1){
            // Writes only the bytes just read: an asset of 2500 bytes read in full buffers goes
            // out as 1024, 1024 and 452.
            out.write(b,0,size);
        }
        out.flush();
        out.close();
        in.close();
        return file;
    }

    /** 创建表结构 */
    private static void createTable(SQLiteDatabase database,String tableName,String sql){

        if(TextUtils.isEmpty(sql)){
            LogUtil.d("创建表sql语句不能为空");
            return;
        }

        try {
            database.execSQL(sql);
            LogUtil.d("表：" + tableName + "创建成功!");
        }catch (SQLiteException e){
            LogUtil.d("创建表error：" + e.getMessage());
        }
    }

    /** 创建user_record_detail 表*/
    private static void createUser_record_detailTable(SQLiteDatabase database) {
        // Each column definition ends in a comma except the last, giving CREATE TABLE
        // user_record_detail (id INTEGER PRIMARY KEY AUTOINCREMENT, ..., update_time datetime
        // DEFAULT NULL).
        String sql = "CREATE TABLE " + UserRecordDetailTable.TABLENAME + " (";

        sql+= UserRecordDetailTable.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,";
        // Under SQLite type affinity, bigint(20) becomes INTEGER while long and datetime become
        // NUMERIC, so the '0' defaults are stored as the number 0.
        sql+= UserRecordDetailTable.USERNO + " bigint(20) NOT NULL DEFAULT '0',";
        sql+= UserRecordDetailTable.CONTENT +" text,";
        sql+= UserRecordDetailTable.USE_TIME +" long NOT NULL DEFAULT '0',";
        sql+= UserRecordDetailTable.CREATE_TIME +" datetime DEFAULT NULL,";
        sql+= UserRecordDetailTable.UPDATE_TIME + " datetime DEFAULT NULL";

        sql += ")";
        createTable(database,UserRecordDetailTable.TABLENAME,sql);
    }

    /** 插入数据*/
    private static void insert(SQLiteDatabase database,String tableName,ContentValues values){
        // With a null column hack, values must hold at least one column; insertUserRecordDetail
        // puts five.
        database.insert(tableName,null,values);
        LogUtil.d("表：" + tableName + " 数据插入成功");
    }

    /** 插入数据 user_record_detail */
    public static void insertUserRecordDetail(UserRecordDetailBean userRecordDetailBean){
        // ID is left out so AUTOINCREMENT assigns it.
        ContentValues values = new ContentValues();
        values.put(UserRecordDetailTable.USERNO,userRecordDetailBean.getUserno());
        values.put(UserRecordDetailTable.CONTENT,userRecordDetailBean.getContent());
        values.put(UserRecordDetailTable.USE_TIME,userRecordDetailBean.getUse_time());
        values.put(UserRecordDetailTable.CREATE_TIME,userRecordDetailBean.getCreate_time());
        values.put(UserRecordDetailTable.UPDATE_TIME,userRecordDetailBean.getCreate_time());
        insert(db,UserRecordDetailTable.TABLENAME,values);
    }

    /** 删除*/
    private void delete(SQLiteDatabase database,String tableName,String where){
        // The string follows a single space, so it must bring its own WHERE keyword, as in "where
        // id = 3"; an empty string deletes every row.
        database.execSQL("delete from " + tableName + " " + where);
    }

    /** 查找表中的所有数据，无数据时返回null*/
    private static Cursor query(SQLiteDatabase database,String tableName){
        Cursor cursor = database.query(tableName,null,null,null,null,null,null);
        // false means there are no rows, so the cursor is closed here and null is returned;
        // otherwise it is returned open on the first row.
        if(cursor.moveToFirst()){
            return cursor;
        } else {
            LogUtil.d("表：" + tableName + "中 暂无数据");
            cursor.close();
            return null;
        }
    }

    /** 查找user_record_detail */
    public static List<UserRecordDetailBean> queryUserRecord(){
        Cursor cursor = query(db,UserRecordDetailTable.TABLENAME);
        if(cursor == null){
            return new ArrayList<>();
        }
        List<UserRecordDetailBean> userRecordDetailBeanList = new ArrayList<>();
        UserRecordDetailBean userRecordDetailBean;

        for (int i = 0;i<cursor.getCount(); i++ ){
            cursor.moveToPosition(i);
            userRecordDetailBean = new UserRecordDetailBean();
            userRecordDetailBean.setId(cursor.getInt(cursor.getColumnIndex(UserRecordDetailTable.ID)));
            // userno has INTEGER affinity, so a stored 42 is read back as the string "42".
            userRecordDetailBean.setUserno(cursor.getString(cursor.getColumnIndex(UserRecordDetailTable.USERNO)));
            userRecordDetailBean.setContent(cursor.getString(cursor.getColumnIndex(UserRecordDetailTable.CONTENT)));
            userRecordDetailBean.setUse_time(cursor.getLong(cursor.getColumnIndex(UserRecordDetailTable.USE_TIME)));
            userRecordDetailBean.setCreate_time(cursor.getString(cursor.getColumnIndex(UserRecordDetailTable.CREATE_TIME)));
            userRecordDetailBean.setUpdate_time(cursor.getString(cursor.getColumnIndex(UserRecordDetailTable.UPDATE_TIME)));
            userRecordDetailBeanList.add(userRecordDetailBean);
        }
        cursor.close();
        return userRecordDetailBeanList;
    }

    /** 关闭 数据库连接*/
    public static void closeDB() {
        // isOpen makes a repeated call do nothing.
        if(db.isOpen()){
            db.close();
        }
    }


}
