/*
 * Takes the ArrayList stored under the "datas" extra of a broadcast and hands it to the service's
 * adviser when one exists. The list is passed as it is, so a missing key reaches setItems as null.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

class DataReceiver2 extends BroadcastReceiver {

    final WallpaperService service;

    DataReceiver2(WallpaperService wallpaperService) {
        this.service = wallpaperService;
    }

    @Override
    public void onReceive(Context context, Intent data) {
        Bundle bundle = data.getExtras();

        ArrayList list = (ArrayList) bundle.get("datas");

        if (this.service.adviser != null) {
            this.service.adviser.setItems(list);
        }
    }
}
