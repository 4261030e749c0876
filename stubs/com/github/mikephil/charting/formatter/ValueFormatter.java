/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** 把数值变成文字（默认一位小数）；用作轴的格式化器时也走 getFormattedValue(float) */
public abstract class ValueFormatter implements IAxisValueFormatter {
    public String getFormattedValue(float value) { return String.format("%.1f", value); }

    @Override
    public String getFormattedValue(float value, AxisBase axis) { return getFormattedValue(value); }
}
