/*
 * Shows the single timer notification: ongoing while timing, and cleared on tap once finished. On
 * Android O and later it creates the channel before posting.
 */
package com.galvifen.timething.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galvifen.timething.timecomputer.R;

/**
 * 计时通知：计时中为常驻通知，finished 为 true 时是可清除的完成通知。
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "timer";

    public static void show(Context context, String title, String content, boolean finished) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not change it, so repeating this on each
            // call is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 1 makes each call replace the previous notification instead of adding
        // another.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(!finished)
                .setAutoCancel(finished)
                .build());
    }
}
