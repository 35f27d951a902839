/*
 * Welcome dialog for the wallpaper. On creation it schedules the data download and data update
 * alarms and sets up its three controls. It exposes three actions: opening the system wallpaper
 * chooser, opening WallpaperSettings, and opening the publisher's store search. The first two use
 * request code 1, and onActivityResult finishes the dialog when that request returns, so the
 * dialog closes once either screen is left.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtevo.util.AlarmScheduler;

public class OpenApplication extends FragmentActivity
{
    String appName;

    public final void openLiveWallpaperChooser()
    {
        Intent intent = new Intent();

        // From Jelly Bean on, the change-live-wallpaper action can preselect this app's
        // WallpaperService. Older versions only open the general chooser, so a toast tells the
        // user which entry to pick.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, WallpaperService.class));
            startActivityForResult(intent, 1);
        }
        else
        {
            intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
            startActivityForResult(intent, 1);
            Toast.makeText(this, "\n\nPlease select:\n\n" + appName + "\n\n", Toast.LENGTH_LONG).show();
        }
    }

    public final void openSettings()
    {
        // Request code 1 makes the dialog close when the settings screen returns.
        startActivityForResult(new Intent(this, WallpaperSettings.class), 1);
    }

    public final void openMarketPage()
    {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://search?q=pub:Example Publisher"));
        try
        {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            // No app-store app handles the link; the dialog stays as it is.
        }
    }

    /**
     * Any result code counts, so cancelling the chooser also closes the dialog.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1)
        {
            finish();
        }
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Context context = getApplicationContext();
        // Both alarms are scheduled every time the dialog is created. PollReceiver makes the same
        // two calls.
        AlarmScheduler.scheduleDataDownload(context);
        AlarmScheduler.scheduleDataUpdate(context);

        appName = getResources().getString(R.string.application_name);
        // The left icon must be requested before setContentView and set after it.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);

        setContentView(R.layout.welcome_dialog);

        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon);

        Button wallpaperButton = (Button) findViewById(R.id.wallpaper_button);
        TextView wallpaperText = (TextView) findViewById(R.id.wallpaper_text);
        Button settingsButton = (Button) findViewById(R.id.wallpaper_settings);
        ImageView moreImage = (ImageView) findViewById(R.id.wallpaper_imageMore);

        // The button and text wording follow the same version split as openLiveWallpaperChooser:
        // "open" for the preselecting chooser and "select" for the general list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            wallpaperButton.setText(R.string.open_button);
            wallpaperText.setText(R.string.thx_open);
        }
        else
        {
            wallpaperButton.setText(R.string.select_button);
            wallpaperText.setText(R.string.thx_select);
        }

        wallpaperButton.setOnClickListener(new FirstButtonListener(this));
        settingsButton.setOnClickListener(new SecondButtonListener(this));
        moreImage.setOnClickListener(new ThirdButtonListener(this));
    }
}
