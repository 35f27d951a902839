/*
 * Started service that takes a feed URL from the start intent's data string and runs a
 * FeedParseTask on it, keeping the task in downloadTask. publishData forwards a list to
 * broadcastData. broadcastData sends the list as the "datas" extra of an "am.data.download.action"
 * broadcast, which is the action WallpaperService registers a receiver for.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.net.URL;
import java.util.ArrayList;

public class DataDownloadService extends Service
{
    private FeedParseTask downloadTask;

    protected void publishData(ArrayList datas)
    {
        broadcastData(datas);
    }

    protected void broadcastData(ArrayList datas)
    {
        Intent intent = new Intent();

        intent.setAction("am.data.download.action");
        intent.putExtra("datas", datas);

        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Binding is not supported, so the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (intent != null)
        {
            try
            {
                // A missing data string fails here and is caught below.
                URL url = new URL(intent.getDataString());

                downloadTask = new FeedParseTask(this);
                downloadTask.execute(new URL[]{url});
            }
            catch (Exception ex)
            {
                // Invalid URL.  Give up.
            }
        }
        // The task stops the service when it finishes; a killed service waits for the next alarm.
        return Service.START_NOT_STICKY;
    }
}
