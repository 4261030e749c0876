/*
 * Draws a grey ring with an accent arc that grows clockwise from the top in proportion to the
 * current value out of 120, and lets a finger on the view set that value. A touch is turned into
 * an angle, the angle into a value, and setCurProcess snaps it to the step, repaints and tells the
 * listener. The listener therefore hears every set, whether it comes from a touch or from code.
 */
package com.galvifen.timething.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galvifen.timething.timecomputer.R;

/**
 * 圆环拖动选择分钟数：从顶部顺时针一圈为 120 分钟，数值按 step 取整（step 为 0 时不取整）。
 */
public class CircleSeekBar extends View {
    /**
     * One full turn of the ring; both the touch mapping and the arc sweep divide by it.
     */
    private static final int MAX = 120;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private OnSeekBarChangeListener listener;
    private int curProcess;
    private int step = 5;
    private boolean canTouch = true;

    public interface OnSeekBarChangeListener {
        void onChanged(CircleSeekBar circleSeekBar, int curValue);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setCurProcess(int value) {
        // Rounds to the nearest multiple of step: with step 5, 37 gives 7.4 → 7 → 35 and 38 gives
        // 7.6 → 8 → 40.
        curProcess = step > 0 ? Math.round(value / (float) step) * step : value;
        invalidate();
        if (listener != null) listener.onChanged(this, curProcess);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        // 以顶部为 0 度顺时针计算角度
        double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        // A touch right of centre gives 90° → 30, and one left of centre gives -90° → 270° → 90; a
        // touch just left of the top rounds up to 120.
        setCurProcess((int) Math.round((angle + 360) % 360 / 360 * MAX));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        canvas.drawArc(oval, -90, curProcess * 360f / MAX, false, paint);
    }
}
