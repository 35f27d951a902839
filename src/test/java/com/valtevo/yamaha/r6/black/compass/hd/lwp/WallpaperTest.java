/*
 * Checks the running wallpaper after a host-like start: scene layout from assets, parallax per
 * layer, clock ticks, the time-format setting, battery dials and the compass. Private dashboard
 * sprites are read by field name through reflection, and each step that posts work idles the main
 * looper before asserting.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.andengine.c.a_2;
import org.andengine.c.c_2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest
{
    private final Application app = RuntimeEnvironment.getApplication();
    private SensorManager sensorManager;
    private WallpaperService service;
    private WallpaperService.Engine engine;

    /**
     * Starts the wallpaper as Android's host does, on a device that has a battery and a compass;
     * the scene is built before the first battery broadcast arrives.
     */
    @Before
    public void startWallpaper()
    {
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Added before the service is built, so the compass sensors exist when the wallpaper asks
        // for them.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));

        service = Robolectric.buildService(WallpaperService.class).create().get();
        engine = service.onCreateEngine();
        engine.onCreate(null);
        engine.onSurfaceCreated(null);
        engine.onVisibilityChanged(true);
        // Temperature 315 and level 75 arrive after the scene is built, so the dashboard must take
        // a reading that comes late.
        app.sendStickyBroadcast(battery(315, 75));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent battery(int temperature, int level)
    {
        // Scale 100 makes the level a percentage.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", temperature).putExtra("level", level).putExtra("scale", 100);
    }

    private a_2 layer(int index)
    {
        return (a_2) service.n().getChildren().get(index);
    }

    private <T> T dashboard(String name)
    {
        // Reads a private field of the dashboard by name, typed by the caller.
        return ReflectionHelpers.getField(service.dashboard, name);
    }

    private int tile(String name)
    {
        return this.<org.andengine.c.d.a_2>dashboard(name).getTileIndex();
    }

    private float rotation(String name)
    {
        return this.<org.andengine.c.d.e>dashboard(name).getRotation();
    }

    private static void assertAt(float x, float y, c_2 entity)
    {
        assertEquals(x, entity.getX(), 0.001f);
        assertEquals(y, entity.getY(), 0.001f);
    }

    @Test
    public void sceneIsBuiltFromTheAssetsAndTheCompassIsHeardOnlyWhileVisible()
    {
        List<c_2> background = layer(0).getChildren();
        assertAt(0, 0, background.get(0));
        assertAt(1024, 0, background.get(1));
        // The second background piece starts at x 1024 and is 1024 wide, so the two pieces lie
        // edge to edge.
        assertEquals(1024, ((a_2) background.get(1)).getWidth(), 0);
        assertAt(0, 50, layer(1).getChildren().get(0));
        assertAt(100, 300, layer(2));
        assertAt(1200, 270, layer(3).getChildren().get(0));
        assertEquals(30, this.<a_2>dashboard("hourTens").getWidth(), 0);

        SensorEventListener compass = ReflectionHelpers.getField(service, "sensorListener");
        // While visible, the compass listener must hear both sensors; hiding the wallpaper must
        // unregister it entirely.
        assertTrue(shadowOf(sensorManager).hasListener(compass, service.accelerometer));
        assertTrue(shadowOf(sensorManager).hasListener(compass, service.magneticSensor));
        engine.onVisibilityChanged(false);
        assertFalse(shadowOf(sensorManager).hasListener(compass));
    }

    @Test
    public void eachLayerMovesAgainstTheSwipeByItsFactor()
    {
        float[] factors = {-2.0f, -0.1f, -0.8f, -2.0f};
        float[] startX = {0, 0, 100, 0};

        for (float offset : new float[] {0.5f, 1.0f})
        {
            engine.onOffsetsChanged(offset, 0, 0, 0, 0, 0);
            for (int i = 0; i < factors.length; i++)
            {
                // Expected x is start plus factor times offset times the scene width of 1600; for
                // layer 2 at offset 0.5 that is 100 - 0.8 * 0.5 * 1600 = -540, while y stays put
                // (300 for layer 2, 0 for the others).
                assertAt(startX[i] + factors[i] * offset * 1600, i == 2 ? 300 : 0, layer(i));
            }
        }
    }

    @Test
    public void clockShowsTheTimeAndTicksEachSecondOnlyWhileVisible()
    {
        Calendar now = Calendar.getInstance();
        // In the default 24-hour mode the hour digits follow HOUR_OF_DAY, so 17 gives tiles 1 and
        // 7, and the AM/PM sprite sits on tile 2.
        assertEquals(now.get(Calendar.HOUR_OF_DAY) / 10, tile("hourTens"));
        assertEquals(now.get(Calendar.HOUR_OF_DAY) % 10, tile("hourOnes"));
        assertEquals(2, tile("amPmSprite"));

        org.andengine.c.d.a_2 secondOnes = dashboard("secondOnes");
        // Tile -1 matches no digit, so any digit seen later proves the clock redrew.
        secondOnes.a(-1);
        int before = Calendar.getInstance().get(Calendar.SECOND) % 10;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int after = Calendar.getInstance().get(Calendar.SECOND) % 10;
        // The second may change during the idle, so the digit from either side of the boundary is
        // accepted.
        assertTrue(secondOnes.getTileIndex() == before || secondOnes.getTileIndex() == after);

        engine.onVisibilityChanged(false);
        secondOnes.a(-1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Once hidden, the tick is stopped, so three seconds pass and the marker stays.
        assertEquals(-1, secondOnes.getTileIndex());
    }

    @Test
    public void timeFormatChosenInSettingsReachesTheRunningClock()
    {
        android.content.SharedPreferences preferences = app.getSharedPreferences("Yamaha R6 Black Compass HDLWPValteVoPreferences", 0);

        // Committing to the wallpaper's preferences file must switch the running clock at once:
        // AM_PM gives tile 0 or 1 and HOUR gives 0 to 11, so 5 PM shows 0 and 5 with tile 1.
        preferences.edit().putString("time_format_preference", "12").commit();
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.AM_PM), tile("amPmSprite"));
        assertEquals(now.get(Calendar.HOUR) / 10, tile("hourTens"));
        assertEquals(now.get(Calendar.HOUR) % 10, tile("hourOnes"));

        preferences.edit().putString("time_format_preference", "24").commit();
        assertEquals(2, tile("amPmSprite"));
    }

    @Test
    public void batteryBroadcastsTurnTheArrowsAndSetTheDigits()
    {
        // Temperature arrives in tenths, so 315 is 31.5 and the arrow turns to 136 * 31.5 / 100 +
        // 207 = 249.84 degrees; the digits show 31 and 75.
        assertEquals(136 * 31.5f / 100 + 207, rotation("temperatureArrow"), 0.001f);
        assertEquals(61, rotation("batteryArrow"), 0.001f);
        assertEquals(3, tile("tempDigitTens"));
        assertEquals(1, tile("tempDigitOnes"));
        assertEquals(7, tile("batteryDigitTens"));
        assertEquals(5, tile("batteryDigitOnes"));

        // Out-of-range readings are held to what two digits show.
        app.sendBroadcast(battery(-400, 150));
        shadowOf(Looper.getMainLooper()).idle();
        // -400 is held to 0, leaving the arrow at its 207 base, and level 150 is held to 99.
        assertEquals(207, rotation("temperatureArrow"), 0.001f);
        assertEquals(28, rotation("batteryArrow"), 0.001f);
        assertEquals(0, tile("tempDigitTens"));
        assertEquals(9, tile("batteryDigitTens"));
        assertEquals(9, tile("batteryDigitOnes"));
    }

    private float compassAfterReadings()
    {
        for (int i = 0; i < 20; i++)
        {
            // Gravity straight along z means the device lies flat; twenty identical pairs are sent
            // before the rotation is read.
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(service.accelerometer, new float[] {0, 0, 9.81f}).build());
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(service.magneticSensor, new float[] {30, 0, -40}).build());
        }
        return rotation("compassSprite");
    }

    @Test
    public void compassTurnsByMinusTheAzimuthAndAQuarterMoreInLandscape()
    {
        // Flat, with magnetic north along the screen's x axis: the azimuth is 270 degrees.
        assertEquals(-270, compassAfterReadings(), 0.01f);

        RuntimeEnvironment.setQualifiers("land");
        // The land qualifier adds a quarter turn, so -270 becomes -360.
        assertEquals(-360, compassAfterReadings(), 0.01f);
    }
}
