/*
 * Copies the temperature, level and scale from a battery broadcast into fields of the shared
 * WallpaperService, then sends the service's computed percentage and the temperature to the
 * dashboard. Any exception is swallowed, and fields set before the failing step keep their new
 * values.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryReceiver extends BroadcastReceiver {

    final WallpaperService service;

    BatteryReceiver(WallpaperService wallpaperService) {
        this.service = wallpaperService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            try {
                // The extra is in tenths of a degree, so a raw 312 becomes 31.2; a missing extra
                // gives 0.
                this.service.batteryTemperature = intent.getIntExtra("temperature", 0) / 10.0F;

                // Both fall back to -1 when missing. The percentage comes from getBatteryPercent.
                this.service.batteryLevel = intent.getIntExtra("level", -1);
                this.service.batteryScale = intent.getIntExtra("scale", -1);

                // The dashboard can be null, and the service fields are still updated in that
                // case.
                if (this.service.dashboard != null) {
                    this.service.dashboard.updateBattery(this.service.getBatteryPercent(), this.service.batteryTemperature);
                }
            } catch (Exception e) {
            }
        }
    }
}
