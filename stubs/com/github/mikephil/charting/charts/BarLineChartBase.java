/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/** 有坐标轴的图表 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    /**
     * Ignored here, as is setPinchZoom below; in MPAndroidChart they fill the grid area with a
     * background colour and allow two-finger zoom.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** 在 (px, py) 画 x 值经 x 轴格式化器得到的标签 */
    protected void drawXLabel(Canvas canvas, float x, float px, float py) {
        drawLabel(canvas, xAxis.getValueFormatter().getFormattedValue(x, xAxis), px, py,
                xAxis.getTextColor(), xAxis.getTextSize(), xAxis.getTypeface());
    }
}
