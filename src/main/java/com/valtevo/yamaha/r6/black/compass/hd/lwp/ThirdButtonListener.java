/*
 * Forwards any click to OpenApplication.openMarketPage, ignoring which view was clicked.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.view.View;

class ThirdButtonListener implements View.OnClickListener {

    final OpenApplication app;

    ThirdButtonListener(OpenApplication openApplication) {
        this.app = openApplication;
    }

    @Override
    public void onClick(View v) {
        this.app.openMarketPage();
    }
}
