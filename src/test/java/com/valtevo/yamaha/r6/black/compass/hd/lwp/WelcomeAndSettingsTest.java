/*
 * Covers the welcome dialog, the settings screen and the boot receiver under Robolectric. Screens
 * are built through their lifecycle, and buttons and preference listeners are invoked directly.
 * Started intents, stored preferences and scheduled alarms are then read back from the shadows.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class WelcomeAndSettingsTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    private List<String> alarmReceivers()
    {
        // Collects the receiver class named by each scheduled alarm's PendingIntent, one entry per
        // alarm.
        List<String> receivers = new ArrayList<String>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getScheduledAlarms())
        {
            receivers.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
        return receivers;
    }

    private void assertBothAlarmsSet()
    {
        List<String> receivers = alarmReceivers();
        // Exactly two, one per receiver: a duplicate for either receiver would fail the count.
        assertEquals(2, receivers.size());
        assertTrue(receivers.contains(DataReceiver.class.getName()));
        assertTrue(receivers.contains(DataUpdater.class.getName()));
    }

    @Test
    public void welcomeDialogOpensWithItsTextsAndSetsBothAlarms()
    {
        OpenApplication dialog = Robolectric.buildActivity(OpenApplication.class).setup().get();

        assertEquals(app.getString(R.string.open_button), ((Button) dialog.findViewById(R.id.wallpaper_button)).getText().toString());
        assertEquals(app.getString(R.string.thx_open), ((TextView) dialog.findViewById(R.id.wallpaper_text)).getText().toString());
        // Merely opening the dialog must already have set both alarms.
        assertBothAlarmsSet();
    }

    @Test
    public void welcomeDialogButtonsOpenTheirScreensAndAResultClosesIt()
    {
        ActivityController<OpenApplication> controller = Robolectric.buildActivity(OpenApplication.class).setup();
        OpenApplication dialog = controller.get();

        dialog.findViewById(R.id.wallpaper_button).performClick();
        Intent chooser = shadowOf(dialog).getNextStartedActivity();
        // The wallpaper button must open the system's live wallpaper chooser with this wallpaper
        // service preselected through the component extra.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.getAction());
        assertEquals(new ComponentName(dialog, WallpaperService.class), chooser.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        dialog.findViewById(R.id.wallpaper_settings).performClick();
        // The settings button opens WallpaperSettings by explicit class.
        assertEquals(WallpaperSettings.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());

        dialog.findViewById(R.id.wallpaper_imageMore).performClick();
        Intent market = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The more-apps image opens a store search by publisher through ACTION_VIEW.
        assertEquals("market://search?q=pub:Example Publisher", market.getDataString());

        // Result code 0 is RESULT_CANCELED, so even a cancelled return from the chooser must close
        // the dialog.
        shadowOf(dialog).receiveResult(chooser, 0, null);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void settingsOpenMarketPagesAndStoreTheTimeFormatWhereTheWallpaperReadsIt()
    {
        WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();

        Preference more = settings.findPreference("more_live wallpapers_preference");
        more.getOnPreferenceClickListener().onPreferenceClick(more);
        assertEquals("market://search?q=pub:Example Publisher", shadowOf(settings).getNextStartedActivity().getDataString());

        Preference rate = settings.findPreference("rate_it_preference");
        rate.getOnPreferenceClickListener().onPreferenceClick(rate);
        // The rate preference opens the store page for this app's package.
        assertEquals("market://details?id=com.valtevo.yamaha.r6.black.compass.hd.lwp", shadowOf(settings).getNextStartedActivity().getDataString());

        ((ListPreference) settings.findPreference("time_format_preference")).setValue("12");
        // The list value set just before must be stored in the preferences file WallpaperTest
        // reads, under the same key.
        assertEquals("12", app.getSharedPreferences("Yamaha R6 Black Compass HDLWPValteVoPreferences", 0).getString("time_format_preference", null));
    }

    @Test
    public void marketLinksWithNoAppStoreLeaveTheScreensOpen()
    {
        // With activity checks on, Robolectric throws ActivityNotFoundException for intents that
        // no activity resolves, so store links fail as on a device without a store; neither screen
        // may close over it.
        shadowOf(app).checkActivities(true);
        WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
        Preference rate = settings.findPreference("rate_it_preference");
        rate.getOnPreferenceClickListener().onPreferenceClick(rate);
        assertFalse(settings.isFinishing());

        OpenApplication dialog = Robolectric.buildActivity(OpenApplication.class).setup().get();
        dialog.findViewById(R.id.wallpaper_imageMore).performClick();
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void bootSetsBothAlarmsAgain()
    {
        // The boot broadcast alone must set both alarms again, since alarms do not survive a
        // restart.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertBothAlarmsSet();
    }
}
