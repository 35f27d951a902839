package com.valtevo.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.andengine.ui.LiveWallpaperService;

/**
 * A live wallpaper that follows its preferences file, builds its scene once the engine's resources
 * are loaded, moves with the home screen's x offset and refreshes once a second while visible.
 */
public abstract class BaseWallpaperService extends LiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener
{
    private static final long REFRESH_INTERVAL_MILLIS = 1000;

    /**
     * Bound to the main looper, so refresh() always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posts itself again after each run and keeps going until removeCallbacks(tick).
     */
    private final Runnable tick = new Runnable()
    {
        public void run()
        {
            refresh();
            handler.postDelayed(this, REFRESH_INTERVAL_MILLIS);
        }
    };
    private SharedPreferences preferences;

    /**
     * createOptions() runs before loadPreferences() so the options exist when the preferences are
     * read. The listener is added only after that first load.
     */
    public void onCreate()
    {
        super.onCreate();

        createOptions();
        loadPreferences();
        preferences = getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * The listener is removed and the tick stopped before the engine shuts down, so neither runs
     * on a destroyed service.
     */
    public void onDestroy()
    {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    /**
     * The scene is populated first so the layers exist when the initial offset positions them.
     */
    protected void onSceneCreated()
    {
        populateScene();
        onOffsetReset(getInitialOffset());
    }

    protected void onXOffsetChanged(float xOffset)
    {
        onOffsetChanged(xOffset);
    }

    /**
     * Starts the tick after super.a(); the first refresh comes one second later.
     */
    public void a()
    {
        super.a();
        handler.postDelayed(tick, REFRESH_INTERVAL_MILLIS);
    }

    /**
     * removeCallbacks drops every queued run of tick, so refresh() stops until a() is called
     * again.
     */
    public void u()
    {
        super.u();
        handler.removeCallbacks(tick);
    }

    /** The base keeps no preference of its own; subclasses read theirs after calling this. */
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key)
    {
    }

    /** The base keeps no preference of its own; subclasses read theirs after calling this. */
    protected void loadPreferences()
    {
    }

    /** Runs once a second while the wallpaper is visible; subclasses add their work. */
    protected void refresh()
    {
    }

    protected abstract void onOffsetChanged(float offset);

    protected abstract void onOffsetReset(float offset);

    protected abstract float getInitialOffset();

    protected abstract void populateScene();

    /**
     * Used by ParallaxLayer to turn an offset into pixels.
     */
    public abstract int getSceneWidth();

    protected abstract WallpaperOptions createOptions();

    protected abstract String getPreferencesName();
}
