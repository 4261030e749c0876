/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** 把轴上的值变成标签 */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
