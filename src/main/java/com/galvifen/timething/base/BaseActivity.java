/*
 * Base for the app's activities. onCreate fetches the shared Realm and a light typeface, then sets
 * the layout; the options menu is inflated from menuResId. For both ids, 0 means none. Subclasses
 * override the id methods and may use the toast helpers from any thread.
 */
package com.galvifen.timething.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galvifen.timething.utils.AppToast;
import com.galvifen.timething.utils.RealmUtil;

import io.realm.Realm;

/**
 * 页面基类
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Realm realm;
    protected Typeface tfLight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so subclasses can use realm and tfLight only after calling
        // super.onCreate.
        realm = RealmUtil.getInstance().getRealm();
        tfLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
        // A subclass returning 0 must call setContentView itself.
        if (layoutResId() != 0) {
            setContentView(layoutResId());
        }
    }

    /** 页面布局，0 表示由子类自行设置 */
    protected int layoutResId() {
        return 0;
    }

    /** 标题栏菜单，0 表示没有 */
    protected int menuResId() {
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With a 0 id nothing is inflated, and the superclass result is returned either way.
        if (menuResId() != 0) {
            getMenuInflater().inflate(menuResId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Empty default, so a subclass that registers itself as click listener overrides only this
     * method.
     */
    @Override
    public void onClick(View v) {
    }

    public void showToast(String msg) {
        AppToast.getToast().show(msg);
    }

    /** 可在任意线程调用 */
    public void showAsyncToast(final String msg) {
        // runOnUiThread runs at once when already on the UI thread, otherwise it posts the toast
        // to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }
}
