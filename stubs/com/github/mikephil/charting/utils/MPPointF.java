/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.utils;

/** 图标偏移；饼图不画图标，故不保存 */
public class MPPointF {
    public MPPointF(float x, float y) {
    }
}
