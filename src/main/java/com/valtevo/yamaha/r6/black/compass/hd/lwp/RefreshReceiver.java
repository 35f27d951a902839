package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.content.BroadcastReceiver;

/**
 * Asks the adviser for its next bitmap on each broadcast.
 */
class RefreshReceiver extends BroadcastReceiver {

    final WallpaperService service;

    RefreshReceiver(WallpaperService wallpaperService) {
        this.service = wallpaperService;
    }

    @Override
    public void onReceive(android.content.Context context, android.content.Intent datas) {
        if (this.service.adviser != null) {
            this.service.adviser.loadNextBitmap();
        }
    }
}
