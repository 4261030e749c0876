/*
 * Keeps one shared Toast, built on the application context with an inflated custom layout, and
 * shows short messages by rewriting that layout's message TextView. Callers go through getToast,
 * which creates the instance on first use. Every later show call reuses the same Toast and
 * TextView, so a new message replaces the text of the shared toast.
 */
package com.galvifen.timething.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvifen.timething.MainApp;
import com.galvifen.timething.timecomputer.R;

/**
 * 提醒工具类
 */
public class AppToast extends Toast {
    private View layout;
    private TextView text;
    /**
     * Created lazily by getToast with no locking, so the singleton is meant to be reached from a
     * single thread.
     */
    private static AppToast instance;

    private AppToast() {
        super(MainApp.getContext());
        init();
    }

    public static AppToast getToast() {
        if (instance == null) {
            instance = new AppToast();
        }
        return instance;
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) MainApp.getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.ttc_transient_notification, null);
        text = (TextView) layout.findViewById(R.id.message);
        this.setView(layout);
    }

    /**
     * The String parameter hides the text field, which is why the TextView is reached as
     * this.text.
     */
    public void show(String text) {
        this.text.setText(text);
        this.setDuration(LENGTH_SHORT);
        this.show();
    }

    public void show(int resId) {
        this.text.setText(resId);
        this.setDuration(LENGTH_SHORT);
        this.show();
    }
}
