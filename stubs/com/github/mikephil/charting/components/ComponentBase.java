/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** 图表部件（轴、图例、描述）共有的设定 */
public abstract class ComponentBase {
    private boolean enabled = true;
    private Typeface typeface;
    private float textSize = 10f, yOffset = 5f;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setTypeface(Typeface typeface) { this.typeface = typeface; }

    public Typeface getTypeface() { return typeface; }

    /** 字号，以 dp 计 */
    public void setTextSize(float size) { textSize = size; }

    public float getTextSize() { return textSize; }

    public void setTextColor(int color) { textColor = color; }

    public int getTextColor() { return textColor; }

    public void setYOffset(float offset) { yOffset = offset; }
}
