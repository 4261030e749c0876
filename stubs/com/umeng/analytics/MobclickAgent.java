/*
 * Stand-in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent), not the real library:
 * the analytics service is not reachable here, so each event is only written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i("MobclickAgent", eventId + " " + map);
    }
}
