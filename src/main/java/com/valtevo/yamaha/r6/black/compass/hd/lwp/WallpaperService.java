/*
 * Live wallpaper built on BaseWallpaperService that stacks four layers, each with its own
 * ParallaxLayer: a two-image background, a dashboard, a cloud layer and the feed item layer from
 * FeedController. a(callback) loads the resources, and populateScene later relies on the textures,
 * dashboard, cloudLayer and adviser created there. onCreate registers receivers for battery
 * changes, the download action and the update action, and onDestroy removes them. The
 * accelerometer and magnetic field listener is registered in a() and removed in u(), in both cases
 * only when all sensors exist.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.valtevo.wallpaper.BaseWallpaperService;
import com.valtevo.wallpaper.ParallaxLayer;
import com.valtevo.wallpaper.WallpaperOptions;

import org.andengine.c.a_2;
import org.andengine.c.c_2;

public class WallpaperService extends BaseWallpaperService
{
    /**
     * Null when the device has no such sensor or no sensor manager. Both must be non-null before
     * the listener is registered.
     */
    public Sensor accelerometer;
    public Sensor magneticSensor;
    private org.andengine.opengl.c.a.a.c backgroundAtlas;
    private org.andengine.opengl.c.c.b backLayerTexture1;
    private org.andengine.opengl.c.c.b backLayerTexture2;
    float batteryTemperature;
    /**
     * Kept as raw values. getBatteryPercent turns them into a percentage and guards against a zero
     * scale.
     */
    int batteryLevel;
    int batteryScale;
    private c_2 scene;
    private org.andengine.c.d.e layer1Sprite;
    private org.andengine.c.d.e layer2Sprite;
    private c_2 dashboardScene;
    private LabelScene timeFormatConfig;
    private PlayerLayer cloudLayer;
    private c_2 adviserScene;
    private SensorManager sensorManager;

    /**
     * Both are created in a(callback) and stay null until then, which is why
     * onSharedPreferenceChanged checks dashboard.
     */
    DashboardLayer dashboard = null;
    FeedController adviser = null;

    /**
     * Each receiver is built once per service instance, so the same objects can be unregistered in
     * onDestroy.
     */
    private BroadcastReceiver downloadReceiver = new DataReceiver2(this);
    private BroadcastReceiver updateReceiver = new RefreshReceiver(this);
    private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
    private SensorEventListener sensorListener = new CompassListener(this);

    @Override
    public void a()
    {
        super.a();

        // Registers for both sensors only when the manager and both sensors exist.
        // SENSOR_DELAY_GAME asks for frequent updates.
        if (sensorManager != null && accelerometer != null && magneticSensor != null)
        {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(sensorListener, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onOffsetChanged(float offset) {
        updateParallax(offset);
    }

    @Override
    public void a(org.andengine.e.b callback)
    {
        //Background textures here
        org.andengine.opengl.c.a.a.b.a("gfx/");
        // 2048 by 1024 atlas holding both background images in the 16-bit RGB_565 format, which
        // has no alpha channel.
        backgroundAtlas = new org.andengine.opengl.c.a.a.c(G(), 2048, 1024, org.andengine.opengl.c.b.a.RGB_565, org.andengine.opengl.c.f.b);

        this.backLayerTexture1 = org.andengine.opengl.c.a.a.b.a(backgroundAtlas, this, "parallax_layer_back_1.png");
        this.backLayerTexture2 = org.andengine.opengl.c.a.a.b.a(backgroundAtlas, this, "parallax_layer_back_2.png");

        try {
            backgroundAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
        } catch (org.andengine.opengl.c.a.b.a.f e) {
            e.printStackTrace();
        }

        backgroundAtlas.f();

        dashboard = new DashboardLayer(this);
        dashboard.loadResources();

        cloudLayer = new PlayerLayer(this);
        cloudLayer.loadResources();

        adviser = new FeedController(this);
        adviser.loadAdviser();

        // Invoked last, after every resource above has been created.
        callback.a();
    }

    protected void onOffsetReset(float offset) {
        updateParallax(offset);
    }

    protected float getInitialOffset()
    {
        return 0.0F;
    }

    /**
     * Builds each layer and registers a ParallaxLayer for it with s(). The background and feed
     * layers share getBackgroundParallaxFactor (-2), the dashboard uses -0.1 and the clouds use
     * -0.8.
     */
    protected void populateScene() {
        this.scene = new a_2();
        this.layer1Sprite = new org.andengine.c.d.e(0.0F, 0.0F, this.backLayerTexture1, F());
        this.layer2Sprite = new org.andengine.c.d.e(1024.0F, 0.0F, this.backLayerTexture2, F());
        this.scene.b(this.layer1Sprite);
        this.scene.b(this.layer2Sprite);

        s().a(new ParallaxLayer(getBackgroundParallaxFactor(), this.scene, this));
        this.n().b(this.scene);
        this.dashboardScene = new a_2();
        this.dashboard.createScene(0.0F, 50.0F);
        this.dashboard.setTimeFormat(getTimeFormatConfig().getLabel());
        this.dashboard.refreshClock();
        // Reads batteryLevel and batteryScale, which stay 0 until the first battery broadcast.
        this.dashboard.updateBattery(this.getBatteryPercent(), batteryTemperature);
        this.dashboardScene.b(this.dashboard.getScene());
        this.s().a(new ParallaxLayer(-0.1F, this.dashboardScene, this));
        this.n().b(this.dashboardScene);

        cloudLayer.createScene(100.0F, 300.0F);
        this.n().b(cloudLayer.getScene());
        this.s().a(new ParallaxLayer(-0.8F, cloudLayer.getScene(), this));

        this.adviserScene = new a_2();
        // The feed layer is placed at x = 1200, y = 270. createLayer receives n() and passes the
        // feed sprite to it, while the feed container goes into adviserScene.
        this.adviser.createLayer(1200.0F, 270.0F, this.n());
        adviserScene.b(adviser.getFeedContainer());
        this.s().a(new ParallaxLayer(getBackgroundParallaxFactor(), this.adviserScene, this));
        this.n().b(this.adviserScene);
    }

    protected void updateParallax(float offset)
    {
        this.n().d(offset);
    }

    protected void refresh() {
        super.refresh();
        this.dashboard.refreshClock();
    }

    public int getSceneWidth() {
        return 1600;
    }

    public float getBackgroundParallaxFactor()
    {
        return -2.0F;
    }

    public void onCreate()
    {
        super.onCreate();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager != null)
        {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }

        // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery state as
        // soon as it is registered.
        registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        registerReceiver(downloadReceiver, new IntentFilter("am.data.download.action"));
        registerReceiver(updateReceiver, new IntentFilter("am.data.update.action"));
    }

    /**
     * Unregistering a receiver that was never registered throws, so this method must remove
     * exactly the set registered in onCreate.
     */
    public void onDestroy()
    {
        unregisterReceiver(downloadReceiver);
        unregisterReceiver(updateReceiver);
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    public void onSharedPreferenceChanged(SharedPreferences preferences, String key)
    {
        super.onSharedPreferenceChanged(preferences, key);

        Resources resources = getResources();

        if (key.equals("time_format_preference"))
        {
            getTimeFormatConfig().setLabel(preferences.getString(key, resources.getString(R.string.time_format_preference_default_value)));
            // Preferences can change before the scene is populated, when dashboard is still
            // null.
            if (dashboard != null)
            {
                dashboard.setTimeFormat(getTimeFormatConfig().getLabel());
            }
        }
    }

    /**
     * Reads the saved time format from the same named preferences file that WallpaperSettings
     * writes, falling back to the resource default.
     */
    protected void loadPreferences()
    {
        super.loadPreferences();

        SharedPreferences sharedPreferences = getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
        Resources resources = getResources();

        getTimeFormatConfig().setLabel(sharedPreferences.getString("time_format_preference", resources.getString(R.string.time_format_preference_default_value)));
    }

    /**
     * Keeps the options object in timeFormatConfig. getTimeFormatConfig returns null until
     * createOptions has run.
     */
    protected WallpaperOptions createOptions()
    {
        timeFormatConfig = new LabelScene(this);
        return timeFormatConfig;
    }

    /**
     * Must match the name set in WallpaperSettings; otherwise settings would be written to a
     * different file than the one read here.
     */
    protected String getPreferencesName()
    {
        return "Yamaha R6 Black Compass HDLWPValteVoPreferences";
    }

    /**
     * Integer percent, e.g. level 3 of scale 4 gives 300 / 4 = 75; 0 while batteryScale is 0.
     */
    public int getBatteryPercent()
    {
        return batteryScale == 0 ? 0 : batteryLevel * 100 / batteryScale;
    }

    /**
     * Unregisters the sensor listener under the same condition that a() uses to register it.
     */
    public void u()
    {
        super.u();

        if (sensorManager != null && accelerometer != null && magneticSensor != null)
        {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    public LabelScene getTimeFormatConfig()
    {
        return timeFormatConfig;
    }
}
