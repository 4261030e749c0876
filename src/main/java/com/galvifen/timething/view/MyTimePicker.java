/*
 * Keeps an hour and a minute value and draws one dial at a time, with a hand pointing at the
 * selected value. setCurrentItemShowing switches between the hour dial (0) and the minute dial
 * (1). Each touch maps its angle to the nearest value on the shown dial, stores it and repaints.
 * The listener is told when the value changes and again when the finger lifts, and a lift on the
 * hour dial carries autoAdvance so the caller can move on to minutes.
 */
package com.galvifen.timething.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.galvifen.timething.timecomputer.R;

/**
 * 表盘式的时长选择器：0 号表盘选小时，1 号表盘选分钟。手指按到哪里就选中离它最近的数值，
 * 在小时表盘上抬起手指时以 autoAdvance = true 上报。
 */
public class MyTimePicker extends View {
    public interface OnValueSelectedListener {
        void onValueSelected(int pickerIndex, int newValue, boolean autoAdvance);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int hours;
    private int minutes;
    /** 正在显示的表盘：0 小时，1 分钟 */
    private int showing;
    private boolean is24HourMode;
    private OnValueSelectedListener listener;

    public MyTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Only stores the starting values and the hour mode and does not repaint, so the view shows
     * them on its next draw.
     */
    public void initialize(Context context, TimePickerDialog dialog, int hour, int minute, boolean is24HourMode) {
        this.hours = hour;
        this.minutes = minute;
        this.is24HourMode = is24HourMode;
    }

    public void setCurrentItemShowing(int index, boolean animate) {
        showing = index;
        invalidate();
    }

    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    /** 表盘一圈的数值个数：12 小时制 0~11（0 显示为 12），24 小时制 0~23，分钟 0~59 */
    private int count() {
        return showing == 1 ? 60 : is24HourMode ? 24 : 12;
    }

    @Override protected void onDraw(Canvas canvas) {
        // The hand tip and the labels sit on a ring at 80% of the half-size, inside the grey face
        // drawn at the full half-size.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.8f;
        int count = count(), selected = showing == 0 ? hours : minutes;
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, Math.min(cx, cy), paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // The angle is measured clockwise from 12 o'clock: hour 3 of 12 gives π/2, which points
        // right.
        double a = selected * 2 * Math.PI / count;
        float hx = cx + (float) (r * Math.sin(a)), hy = cy - (float) (r * Math.cos(a));
        canvas.drawLine(cx, cy, hx, hy, paint);
        canvas.drawCircle(hx, hy, r / 6, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(r / 6);
        // 分钟表盘每 5 分钟标一个数
        for (int v = 0; v < count; v += showing == 1 ? 5 : 1) {
            double b = v * 2 * Math.PI / count;
            String text = showing == 1 ? String.format("%02d", v) : v == 0 && !is24HourMode ? "12" : String.valueOf(v);
            // Adding a third of the text size lowers the baseline, so each label sits roughly
            // centred on its ring point.
            canvas.drawText(text, cx + (float) (r * Math.sin(b)), cy - (float) (r * Math.cos(b)) + paint.getTextSize() / 3, paint);
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // 在表盘上拖动时不让外层的 ScrollView 抢走手势
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // 从 12 点方向顺时针量角度，取最近的刻度
        double angle = Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY());
        int count = count();
        // Adding 2π turns the -π..π result of atan2 into a positive turn, and % count wraps the
        // top back to 0. On a 12-hour dial a touch to the right gives (π/2 + 2π)·12/2π = 15 → 3,
        // and a touch to the left gives 9.
        int value = (int) Math.round((angle + 2 * Math.PI) * count / (2 * Math.PI)) % count;
        // Compared before the assignment below overwrites the old value.
        boolean changed = value != (showing == 0 ? hours : minutes);
        if (showing == 0) {
            hours = value;
        } else {
            minutes = value;
        }
        invalidate();
        boolean up = action == MotionEvent.ACTION_UP;
        // An unchanged value is still reported on lift, so the hour dial can advance even when the
        // finger ends where it started.
        if (listener != null && (changed || up)) {
            listener.onValueSelected(showing, value, up && showing == 0);
        }
        return true;
    }
}
