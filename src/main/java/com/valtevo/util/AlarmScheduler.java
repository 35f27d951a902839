/*
 * Sets an hourly feed-download alarm and a one-minute next-item alarm, both as inexact repeating
 * broadcasts built by schedule().
 */
package com.valtevo.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.valtevo.yamaha.r6.black.compass.hd.lwp.DataReceiver;
import com.valtevo.yamaha.r6.black.compass.hd.lwp.DataUpdater;

/**
 * Sets the repeating alarms behind the feed: one downloads it, one shows its next item.
 */
public final class AlarmScheduler
{
    private static final long UPDATE_INTERVAL_MILLIS = 60 * 1000L;

    private AlarmScheduler()
    {
    }

    public static void scheduleDataDownload(Context context)
    {
        schedule(context, DataReceiver.class, AlarmManager.INTERVAL_HOUR);
    }

    public static void scheduleDataUpdate(Context context)
    {
        schedule(context, DataUpdater.class, UPDATE_INTERVAL_MILLIS);
    }

    private static void schedule(Context context, Class<?> receiver, long intervalMillis)
    {
        // The intent names only the receiver class and uses request code 0, so a repeat call for
        // the same receiver matches the earlier PendingIntent and AlarmManager replaces that alarm
        // rather than adding one.
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, new Intent(context, receiver), 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Starting at the current elapsed time makes the first run due at once; ELAPSED_REALTIME
        // alarms do not wake a sleeping device.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), intervalMillis, operation);
    }
}
