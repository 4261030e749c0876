/*
 * Bound service that counts down in whole seconds on the main looper. A client binds, gets the
 * service from the binder, sets a listener and calls startCountDown. Each tick subtracts 1000 ms,
 * then reports the remaining time or finishes. remaining and running are the shared state that
 * pause and stop read and reset.
 */
package com.galvifen.timething.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 绑定式倒计时服务：每秒回调剩余毫秒数，到 0 时回调 onFinish。
 */
public class CountDownService extends Service {
    /**
     * Runs on the main looper, so listener callbacks arrive on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountDownListener listener;
    private long remaining;
    private long nextTick;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // e.g. starting at 3000 reports 2000 and 1000, then the third tick reaches 0 and
            // finishes; 2500 reports 1500 and 500, then finishes at -500. The start value and 0
            // are never reported.
            remaining -= 1000;
            if (remaining <= 0) {
                // Stops before notifying, so remaining is 0 and running false when onFinish runs,
                // and the listener can start a new countdown.
                stopCountDown();
                if (listener != null) listener.onFinish();
                return;
            }
            if (listener != null) listener.onCountDown(remaining);
            // 按绝对时间排下一秒，回调耗时不累积误差
            handler.postAtTime(this, nextTick += 1000);
        }
    };

    public interface OnCountDownListener {
        void onCountDown(long time);

        void onFinish();
    }

    public class CountDownBinder extends Binder {
        public CountDownService getService() {
            return CountDownService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder per bind; each returns this same service instance.
        return new CountDownBinder();
    }

    @Override
    public void onDestroy() {
        // Removes any pending tick so no callback runs after destruction.
        stopCountDown();
        super.onDestroy();
    }

    public void setListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    public void startCountDown(long millis) {
        // Cancels a pending tick so a second start does not leave two chains running.
        handler.removeCallbacks(tick);
        remaining = millis;
        running = true;
        // The first tick fires one second from now, measured on the uptime clock that postAtTime
        // uses.
        handler.postAtTime(tick, nextTick = SystemClock.uptimeMillis() + 1000);
    }

    /** 运行中则暂停，暂停中则继续；停止后什么也不做 */
    public void pauseCountDown() {
        handler.removeCallbacks(tick);
        // Running becomes paused; paused with time left becomes running. After stop or finish,
        // remaining is 0, so this stays false.
        running = remaining > 0 && !running;
        // On resume a full second is scheduled, so the partial second before the pause is not
        // carried over.
        if (running) handler.postAtTime(tick, nextTick = SystemClock.uptimeMillis() + 1000);
    }

    public void stopCountDown() {
        handler.removeCallbacks(tick);
        // Zeroing remaining is what makes pauseCountDown do nothing after a stop.
        remaining = 0;
        running = false;
    }
}
