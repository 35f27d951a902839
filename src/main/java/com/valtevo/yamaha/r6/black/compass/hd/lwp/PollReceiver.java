/*
 * Reschedules the data download and data update alarms whenever a broadcast it is registered for
 * arrives, using the same two calls as OpenApplication.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valtevo.util.AlarmScheduler;

public class PollReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        AlarmScheduler.scheduleDataDownload(context);
        AlarmScheduler.scheduleDataUpdate(context);
    }
}
