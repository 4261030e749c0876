/*
 * Keeps a static reference to the running Application and opens the Realm store and the local
 * SQLite database once at process start.
 */
package com.galvifen.timething;

import android.app.Application;
import android.content.Context;

import com.galvifen.timething.db.SQLiteDatabaseUtil;
import com.galvifen.timething.db.realm.RealmProvider;

/**
 * 应用入口：打开 Realm 存储和本地数据库
 */
public class MainApp extends Application {
    private static MainApp app;

    public static MainApp getApp() {
        return app;
    }

    public static Context getContext() {
        return app.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext dereferences app, so it throws if called before this assignment has run.
        app = this;
        new RealmProvider(this);
        SQLiteDatabaseUtil.init(this);
    }
}
