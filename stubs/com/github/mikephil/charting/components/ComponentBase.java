/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** 图表部件（轴、图例、描述）共有的设定 */
public abstract class ComponentBase {
    private Typeface typeface;
    /** 默认 12dp，colors.xml 的 color_666666 */
    private float textSize = 12f;
    private int textColor = 0xFF666666;

    public void setEnabled(boolean enabled) {
    }

    public void setTypeface(Typeface typeface) { this.typeface = typeface; }

    public Typeface getTypeface() { return typeface; }

    /** 字号，以 dp 计 */
    public void setTextSize(float size) { textSize = size; }

    public float getTextSize() { return textSize; }

    public void setTextColor(int color) { textColor = color; }

    public int getTextColor() { return textColor; }

    public void setYOffset(float offset) {
    }
}
