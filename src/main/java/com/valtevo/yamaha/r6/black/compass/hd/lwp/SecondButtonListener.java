/*
 * Forwards any click to OpenApplication.openSettings, ignoring which view was clicked.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.view.View;

class SecondButtonListener implements View.OnClickListener {

    final OpenApplication app;

    SecondButtonListener(OpenApplication openApplication) {
        this.app = openApplication;
    }

    @Override
    public void onClick(View v) {
        this.app.openSettings();
    }
}
