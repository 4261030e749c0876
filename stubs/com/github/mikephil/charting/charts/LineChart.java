/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** 折线图：每个数据集一条折线，点上写经格式化器的数值，底部写经 x 轴格式化器的标签（约 7 个） */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Ignored, like the scale and highlight setters below. The stub has no touch handling, whereas
     * MPAndroidChart uses these to allow dragging, pinch-scaling and highlighting while dragging.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /**
     * Ignored; MPAndroidChart draws a border around the chart area when this is on.
     */
    public void setDrawBorders(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = Float.MIN_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float pad = dp(24), w = getWidth() - 2 * pad, h = getHeight() - 2 * pad, bottom = getHeight() - pad;
        float rangeX = Math.max(maxX - minX, 1);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            List<Entry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                float px = pad + w * (e.getX() - minX) / rangeX, py = bottom - h * e.getY() / maxY;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
                paint.setColor(set.getColor(0));
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
                drawLabel(canvas, data.getValueFormatter().getFormattedValue(e.getY()), px, py - dp(6),
                        data.getValueTextColor(), data.getValueTextSize(), data.getValueTypeface());
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        float step = Math.max(1, Math.round(rangeX / 6));
        for (float x = minX; x <= maxX; x += step) {
            drawXLabel(canvas, x, pad + w * (x - minX) / rangeX, getHeight() - dp(6));
        }
    }
}
