package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.content.Intent;
import android.widget.TextView;

import org.andengine.c.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as its hosts do: the launcher opens the welcome dialog, the
 * wallpaper picker sets the wallpaper going. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    /**
     * Prints what each screen shows instead of asserting it, so this only fails if startup throws.
     */
    @Test
    public void start()
    {
        OpenApplication dialog = Robolectric.buildActivity(OpenApplication.class).setup().get();
        for (int id : new int[] {R.id.wallpaper_text, R.id.wallpaper_button, R.id.wallpaper_settings})
        {
            System.out.println("Welcome dialog shows: " + ((TextView) dialog.findViewById(id)).getText());
        }

        // A device always holds a sticky battery broadcast before the wallpaper starts.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 315).putExtra("level", 80).putExtra("scale", 100));
        // 315 is tenths of a degree Celsius, so 31.5 degrees, with the battery 80 of 100 full.
        WallpaperService service = Robolectric.buildService(WallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(null);
        engine.onSurfaceCreated(null);
        engine.onVisibilityChanged(true);

        String[] layers = {"background", "dashboard", "clouds", "feed panel"};
        for (int i = 0; i < layers.length; i++)
        {
            // Scene children 0 to 3 must stay in the order of the names above.
            c_2 layer = service.n().getChildren().get(i);
            System.out.println("Wallpaper shows the " + layers[i] + " layer at (" + layer.getX() + ", " + layer.getY() + ") with " + layer.getChildren().size() + " part(s)");
        }
    }
}
