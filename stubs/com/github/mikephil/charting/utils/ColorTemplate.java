/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** 几组配色 */
public class ColorTemplate {
    /**
     * These four-color arrays use values other than the library's palettes, so charts drawn here
     * will not match its colors.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(200, 230, 160), Color.rgb(250, 240, 150), Color.rgb(250, 200, 150), Color.rgb(160, 220, 240)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(220, 90, 130), Color.rgb(250, 150, 60), Color.rgb(250, 210, 80), Color.rgb(110, 200, 140)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 50, 50), Color.rgb(60, 150, 210), Color.rgb(240, 180, 20), Color.rgb(100, 170, 60)};
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 230, 230), Color.rgb(140, 200, 200), Color.rgb(110, 170, 180), Color.rgb(50, 120, 140)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(180, 150, 200), Color.rgb(240, 190, 190), Color.rgb(170, 210, 230), Color.rgb(200, 230, 190)};
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(76, 175, 80), Color.rgb(255, 193, 7), Color.rgb(244, 67, 54), Color.rgb(33, 150, 243)};

    /** "#rrggbb" 转成颜色值 */
    public static int rgb(String hex) { return Color.parseColor(hex); }

    /** 平台的 holo 蓝 */
    public static int getHoloBlue() { return Color.rgb(51, 181, 229); }
}
