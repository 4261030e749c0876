/*
 * Reads display width, height, density and density DPI from the default display, once, when
 * getInstance first builds the singleton. The getters return these values, and the private setters
 * are used only by the constructor. Because the values are never refreshed, a rotation after the
 * first call is not reflected. getStatusHeight, by contrast, queries the system resources on every
 * call.
 */
package com.galvifen.timething.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.galvifen.timething.MainApp;

/**
 * 屏幕工具类
 */

public class ScreenUtils {
    private int width;
    private int height;
    private float density;
    private int densityDPI;
    private static ScreenUtils intance;

    private ScreenUtils() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) MainApp.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // These are the default display's pixel values at this moment, in whatever orientation is
        // current.
        wm.getDefaultDisplay().getMetrics(dm);
        setHeight(dm.heightPixels);
        setWidth(dm.widthPixels);
        setDensity(dm.density);
        setDensityDPI(dm.densityDpi);
    }

    public static ScreenUtils getInstance() {
        // Created lazily with no locking.
        if (intance == null) {
            intance = new ScreenUtils();
        }
        return intance;
    }

    public int getWidth() {
        return width;
    }

    private void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    private void setHeight(int height) {
        this.height = height;
    }

    public float getDensity() {
        return density;
    }

    private void setDensity(float density) {
        this.density = density;
    }

    public int getDensityDPI() {
        return densityDPI;
    }

    private void setDensityDPI(int densityDPI) {
        this.densityDPI = densityDPI;
    }

    public float getStatusHeight(){
        float statusHeight = 0;
        int i = MainApp.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such system dimen exists, which leaves the height at 0.
        if (i > 0)
            statusHeight = MainApp.getContext().getResources().getDimensionPixelSize(i);
        return statusHeight;
    }
}
