/*
 * Relays any broadcast it receives as an "am.data.update.action" broadcast, which is the action
 * WallpaperService registers its update receiver for.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DataUpdater extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Intent newintent = new Intent();
        newintent.setAction("am.data.update.action");
        context.sendBroadcast(newintent);
    }
}
