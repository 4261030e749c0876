/*
 * Schedules a broadcast to HabitReceiver at a given hour and minute, once, daily or on a weekday.
 * The trigger time is moved forward if it has already passed. The repeat interval is sent only as
 * an intent extra, because AlarmManager.set delivers once.
 */
package com.galvifen.timething.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.galvifen.timething.broadcastreceiver.HabitReceiver;

import java.util.Calendar;

/** 闹钟工具：到点发广播给 HabitReceiver */
public class AlarmManagerUtil {
    /**
     * 86,400,000 ms.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * @param flag 0 一次，1 每天，2 每周（week 为 Calendar.DAY_OF_WEEK）
     * @param id   闹钟 id，同一 id 的闹钟互相替换
     */
    public static void setAlarm(Context context, int flag, int hour, int minute, int id, int week,
                                String tips, int soundOrVibrator) {
        Calendar calendar = Calendar.getInstance();
        // 0 gives no interval, 1 gives one day, and any other flag gives seven days.
        long interval = flag == 0 ? 0 : flag == 1 ? DAY : 7 * DAY;
        // Moves the date within the current calendar week, which may land before today; the check
        // below pushes it a week ahead.
        if (flag == 2) calendar.set(Calendar.DAY_OF_WEEK, week);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long time = calendar.getTimeInMillis();
        // 时间已过：每周的推到下周，其余推到明天
        if (time <= System.currentTimeMillis()) time += flag == 2 ? 7 * DAY : DAY;
        Intent intent = new Intent(context, HabitReceiver.class);
        intent.putExtra("id", id);
        intent.putExtra("msg", tips);
        intent.putExtra("intervalMillis", interval);
        intent.putExtra("soundOrVibrator", soundOrVibrator);
        setAlarmTime(context, time, intent);
    }

    /** 在 timeInMillis 发出 intent 广播 */
    public static void setAlarmTime(Context context, long timeInMillis, Intent intent) {
        // The id extra is the request code, so a new alarm with the same id replaces the earlier
        // PendingIntent and its alarm; a missing id counts as 0.
        PendingIntent pi = PendingIntent.getBroadcast(context, intent.getIntExtra("id", 0), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .set(AlarmManager.RTC_WAKEUP, timeInMillis, pi);
    }
}
