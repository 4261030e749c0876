/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** 坐标轴：标签经格式化器得出，其余设定只保存 */
public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter = new ValueFormatter() {
    };
    private boolean drawAxisLine = true, drawGridLines = true;
    private float granularity = 1f, axisMinimum;

    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }

    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public void setGranularity(float granularity) { this.granularity = granularity; }

    public void setAxisMinimum(float min) { axisMinimum = min; }
}
