/*
 * On every broadcast it receives, asks the service's adviser to load its next bitmap. The intent
 * is ignored, and nothing happens while the adviser is null.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {

    final WallpaperService service;

    RefreshReceiver(WallpaperService wallpaperService) {
        this.service = wallpaperService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.service.adviser != null) {
            this.service.adviser.loadNextBitmap();
        }
    }
}
