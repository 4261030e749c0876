/*
 * Receives broadcasts but does nothing: onReceive is empty, so any delivered Intent is simply
 * ignored.
 */
package com.galvifen.timething.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NoteRecordTimesReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent)
    {
    }
}
