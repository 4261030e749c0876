/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library: only what this project calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/** 饼图：每个条目一块，角度与数值成比例，块上写标签和经格式化器的数值（开了百分比时传入百分比） */
public class PieChart extends Chart<PieData> {
    /** 默认不挖洞、不写中心文字、从 0 度起画；标签用 colors.xml 的 color_666666、12dp */
    private boolean usePercentValues, drawHoleEnabled, drawCenterText;
    private int holeColor, entryLabelColor = 0xFF666666;
    private float rotationAngle, entryLabelTextSize = 12f;
    private CharSequence centerText;

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    /**
     * Ignored. MPAndroidChart adds these as padding around the pie, but here the radius is always
     * 90% of half the view's shorter side.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    /**
     * In this stub the hole and the centre text both start off; MPAndroidChart draws both unless
     * they are turned off.
     */
    public void setDrawHoleEnabled(boolean enabled) { drawHoleEnabled = enabled; }

    public void setHoleColor(int color) { holeColor = color; }

    /**
     * This setter and the next two are ignored, so no translucent ring is drawn around the hole as
     * MPAndroidChart does.
     */
    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public void setRotationAngle(float angle) { rotationAngle = angle; }

    /**
     * Ignored: the pie never turns here, while MPAndroidChart lets the user rotate it by dragging
     * when this is on.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setEntryLabelColor(int color) { entryLabelColor = color; }

    public void setEntryLabelTextSize(float sizeDp) { entryLabelTextSize = sizeDp; }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        if (data != null) {
            PieDataSet set = data.getDataSetByIndex(0);
            List<PieEntry> values = set.getValues();
            float total = 0, angle = rotationAngle;
            for (PieEntry e : values) {
                total += e.getValue();
            }
            for (int i = 0; i < values.size(); i++) {
                PieEntry e = values.get(i);
                float sweep = 360f * e.getValue() / total;
                paint.setColor(set.getColor(i));
                canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), angle, sweep, true, paint);
                double mid = Math.toRadians(angle + sweep / 2);
                float lx = cx + (float) Math.cos(mid) * r * 0.75f, ly = cy + (float) Math.sin(mid) * r * 0.75f;
                drawLabel(canvas, e.getLabel(), lx, ly, entryLabelColor, entryLabelTextSize, null);
                String value = data.getValueFormatter().getFormattedValue(usePercentValues ? 100f * e.getValue() / total : e.getValue());
                drawLabel(canvas, value, lx, ly + dp(data.getValueTextSize() + 2), data.getValueTextColor(),
                        data.getValueTextSize(), data.getValueTypeface());
                angle += sweep;
            }
        }
        if (drawHoleEnabled) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, r / 2, paint);
        }
        if (drawCenterText && centerText != null) {
            drawLabel(canvas, centerText.toString(), cx, cy, Color.BLACK, 12f, null);
        }
    }
}
