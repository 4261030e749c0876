/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.5f;

    public BarData(List<IBarDataSet> dataSets) { super(dataSets); }

    /** 柱宽，以 x 值计 */
    public void setBarWidth(float width) { barWidth = width; }

    public float getBarWidth() { return barWidth; }
}
