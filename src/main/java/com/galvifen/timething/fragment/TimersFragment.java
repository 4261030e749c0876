/*
 * Keeps in-memory countdown timers and shows each as a row with remaining time and a progress bar.
 * Each timer stores its end moment on the elapsedRealtime clock, so the display is computed from
 * the clock rather than from counting ticks. A main-thread runnable refreshes all rows once a
 * second with a "tick" payload that updates only the text; full binds restart the progress
 * animation. The floating button opens a time picker that adds a timer and restarts the ticking.
 */
package com.galvifen.timething.fragment;

import android.app.TimePickerDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.galvifen.timething.timecomputer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 本次运行中的计时器列表，每行显示剩余时间和倒计时进度条
 */
public class TimersFragment extends RecyclerViewFragment {
    /**
     * Held only in this instance; nothing saves it, so timers do not outlive the fragment.
     */
    private final List<Timer> timers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself every second until removed, including when every timer has reached zero.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A non-empty payload makes onBindViewHolder skip restarting the progress animation,
            // so a tick changes only the text.
            adapter.notifyItemRangeChanged(0, timers.size(), "tick");
            handler.postDelayed(this, 1000);
        }
    };

    private final RecyclerView.Adapter<TimerHolder> adapter = new RecyclerView.Adapter<TimerHolder>() {
        {
            // Stable ids come from Timer.id, which performScrollToStableId compares through
            // getItemId.
            setHasStableIds(true);
        }

        @Override
        public TimerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TimerHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_timer, parent, false));
        }

        @Override
        public void onBindViewHolder(TimerHolder holder, int position, List<Object> payloads) {
            Timer timer = timers.get(position);
            // Clamped so a finished timer shows 0:00:00 rather than negative time.
            long remaining = Math.max(timer.endTime - SystemClock.elapsedRealtime(), 0);
            // Rounds up to whole seconds: 1500 ms left gives (1500+999)/1000 = 2, and 1 ms gives
            // 1, so 0 shows only when the time is over.
            long seconds = (remaining + 999) / 1000;
            // e.g. 3725 seconds formats as 1:02:05.
            holder.time.setText(String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            if (payloads.isEmpty()) {
                // Only full binds pass the fraction left and the milliseconds left, e.g. 30000 ms
                // of a 60000 ms timer gives 0.5.
                ProgressBarUtils.startNewAnimator(holder.progress, (double) remaining / timer.duration, remaining);
            }
        }

        @Override
        public void onBindViewHolder(TimerHolder holder, int position) {
            // Delegates with no payloads, which counts as a full bind.
            onBindViewHolder(holder, position, new ArrayList<>());
        }

        @Override
        public long getItemId(int position) {
            return timers.get(position).id;
        }

        @Override
        public int getItemCount() {
            return timers.size();
        }
    };

    /** 一个计时器：stable id、时长与结束时刻(elapsedRealtime)，单位毫秒 */
    static class Timer {
        /**
         * Stable id for the adapter, assigned in order of creation.
         */
        final long id;
        final long duration;
        final long endTime;

        Timer(long id, long duration) {
            this.id = id;
            this.duration = duration;
            // Fixed at creation, so rebinding later still shows the correct remaining time.
            this.endTime = SystemClock.elapsedRealtime() + duration;
        }
    }

    static class TimerHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final ProgressBar progress;

        TimerHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.timer_time);
            progress = (ProgressBar) itemView.findViewById(R.id.timer_progress);
        }
    }

    @Override
    protected RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    @Override
    public void onFabClick() {
        new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // e.g. a pick of 1:30 gives (60+30)*60*1000 = 5,400,000 ms; the picker opens at
                // 0:00 in 24-hour mode.
                long duration = (hourOfDay * 60L + minute) * 60 * 1000;
                // The list only grows here, so size+1 yields 1, 2, 3 and ids stay unique.
                timers.add(new Timer(timers.size() + 1, duration));
                adapter.notifyItemInserted(timers.size() - 1);
                onListChanged();
                // Removing first keeps a single pending tick; without it, each new timer would add
                // another once-a-second chain.
                handler.removeCallbacks(tick);
                handler.postDelayed(tick, 1000);
            }
        }, 0, 0, true).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-repeating tick, which would otherwise keep running on the main looper
        // after the fragment is gone.
        handler.removeCallbacks(tick);
    }
}
