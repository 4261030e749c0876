/*
 * On each alarm broadcast it reschedules the same intent when an interval is given, then opens the
 * habit detail screen with the message and the sound-or-vibrate flag.
 */
package com.galvifen.timething.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvifen.timething.activity.HabitDetailActivity;
import com.galvifen.timething.utils.AlarmManagerUtil;
import com.galvifen.timething.utils.LogUtil;

/**
 * 采用Intent 传递数据
 *
 */
public class HabitReceiver extends BroadcastReceiver {
    public HabitReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d("BroadcastReceiver 开始");
        String msg = intent.getStringExtra("msg");
        // 0 means no repeat; with 3600000 the next alarm is set one hour after now rather than
        // after the previous alarm time.
        long extra = intent.getLongExtra("intervalMillis",0);
        if (extra != 0){
            //按间隔重新设置下一次闹钟
            AlarmManagerUtil.setAlarmTime(context,System.currentTimeMillis()+extra,intent);
        }
        int soundOrVibrator = intent.getIntExtra("soundOrVibrator",0);
        Intent intent1 = new Intent(context, HabitDetailActivity.class);
        intent1.putExtra("msg",msg);
        intent1.putExtra("flag",soundOrVibrator);
        // Needed because a receiver's context is not an activity, so the screen must start in a
        // new task.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
    }

}
