/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** 横向柱状图：每个条目一根横条，x 定上下位置（左边写 x 轴标签），y 定长度（条尾写数值） */
public class HorizontalBarChart extends BarLineChartBase<BarData> {
    public HorizontalBarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDrawBarShadow(boolean enabled) {
    }

    /**
     * Ignored: values are always drawn past the bar's end, whereas MPAndroidChart puts them inside
     * the bar when this is false.
     */
    public void setDrawValueAboveBar(boolean enabled) {
    }

    /**
     * Ignored: every entry gets a value label, while MPAndroidChart stops drawing value labels
     * once more entries than this are visible.
     */
    public void setMaxVisibleValueCount(int count) {
    }

    public void setFitBars(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float half = data.getBarWidth() / 2, minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = Float.MIN_VALUE;
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                minX = Math.min(minX, e.getX() - half);
                maxX = Math.max(maxX, e.getX() + half);
                maxY = Math.max(maxY, e.getY());
            }
        }
        float left = getWidth() / 4f, width = getWidth() - left - dp(48), perX = getHeight() / (maxX - minX);
        for (IBarDataSet set : data.getDataSets()) {
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                BarEntry e = values.get(i);
                float top = (e.getX() - half - minX) * perX, mid = top + half * perX, end = left + width * e.getY() / maxY;
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, top, end, top + 2 * half * perX, paint);
                drawXLabel(canvas, e.getX(), left / 2, mid);
                drawLabel(canvas, data.getValueFormatter().getFormattedValue(e.getY()), end + dp(24), mid,
                        data.getValueTextColor(), data.getValueTextSize(), data.getValueTypeface());
            }
        }
    }
}
