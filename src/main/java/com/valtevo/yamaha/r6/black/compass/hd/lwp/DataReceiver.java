/*
 * Responds to any broadcast it is registered for by starting DataDownloadService with a fixed feed
 * URL as the intent data. The service then parses that URL.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DataReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Intent newintent = new Intent(context, DataDownloadService.class);

        newintent.setData(Uri.parse("http://www.feeds.example/data/datamart.xml"));
        context.startService(newintent);
    }
}
