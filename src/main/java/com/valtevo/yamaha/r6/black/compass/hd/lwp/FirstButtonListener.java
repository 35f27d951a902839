/*
 * Forwards any click to OpenApplication's live wallpaper chooser method, ignoring which view was
 * clicked.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.view.View;

class FirstButtonListener implements View.OnClickListener {

    final OpenApplication app;

    FirstButtonListener(OpenApplication openApplication) {
        this.app = openApplication;
    }

    @Override
    public void onClick(View v) {
        this.app.openLiveWallpaperChooser();
    }
}
