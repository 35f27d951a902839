/*
 * Turns accelerometer and magnetic field readings into a compass heading and turns the dashboard's
 * compass dial to match. Each sensor event is blended into a running average for its own sensor
 * type. Both averages then feed a rotation matrix, whose azimuth in degrees drives the dial. All
 * work runs under the instance lock, so events on different threads cannot mix the two arrays, and
 * any exception is swallowed.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class CompassListener implements SensorEventListener {

    final WallpaperService service;

    /**
     * Smoothed sensor vectors, starting at zero and moving toward the real readings over many
     * events.
     */
    private float[] accelerometerValues;
    private float[] magneticValues;
    private float azimuth;

    CompassListener(WallpaperService wallpaperService) {
        this.service = wallpaperService;

        this.accelerometerValues = new float[3];
        this.magneticValues = new float[3];
        this.azimuth = 0;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            synchronized (this) {
                // Low-pass weight: each new sample adds only 3%, so from zero a reading of 9.8
                // becomes 0.294 after one event. This damps jitter but makes the dial settle
                // slowly after start.
                final float alpha = 0.97f;
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    accelerometerValues[0] = alpha * accelerometerValues[0] + (1 - alpha) * event.values[0];
                    accelerometerValues[1] = alpha * accelerometerValues[1] + (1 - alpha) * event.values[1];
                    accelerometerValues[2] = alpha * accelerometerValues[2] + (1 - alpha) * event.values[2];
                }
                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    magneticValues[0] = alpha * magneticValues[0] + (1 - alpha) * event.values[0];
                    magneticValues[1] = alpha * magneticValues[1] + (1 - alpha) * event.values[1];
                    magneticValues[2] = alpha * magneticValues[2] + (1 - alpha) * event.values[2];
                }

                float[] rotation = new float[9];
                float[] inclination = new float[9];
                // When no matrix can be computed, this returns false and the dial keeps its last
                // angle.
                if (SensorManager.getRotationMatrix(rotation, inclination, accelerometerValues, magneticValues)) {

                    float[] orientation = new float[3];
                    SensorManager.getOrientation(rotation, orientation);
                    azimuth = (float) Math.toDegrees(orientation[0]);
                    // toDegrees gives -180..180, so adding 360 and taking the remainder maps it
                    // into 0..360: -90 becomes 270, and 45 stays 45.
                    azimuth = (azimuth + 360) % 360;

                    if (this.service.dashboard != null) {
                        int orientationConf = this.service.getResources().getConfiguration().orientation;
                        // The negative azimuth is used so the dial turns against the device, with
                        // a further -90 in landscape. For example, azimuth 30 sends -30 in
                        // portrait and -120 in landscape.
                        float orientationOffset = Configuration.ORIENTATION_LANDSCAPE == orientationConf ? -90 : 0;
                        this.service.dashboard.rotateCompass(-this.azimuth + orientationOffset);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
