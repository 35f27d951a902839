/*
 * Settings screen for the wallpaper. It stores preferences in the same named file that
 * WallpaperService reads. It loads the preference tree from XML and listens for clicks on the
 * more-wallpapers and rate-it entries. Those clicks open either a store search or this app's store
 * page through openUrl.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;

import com.valtevo.common.preference.IconPreference;

public class WallpaperSettings extends PreferenceActivity implements Preference.OnPreferenceClickListener, View.OnClickListener
{
    private IconPreference moreWallpapersPref;
    private Preference rateItPref;
    private PreferenceManager preferenceManager;

    private void openUrl(String url)
    {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        try
        {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            // No app-store app handles the link; the screen stays as it is.
        }
    }

    public void onClick(View view)
    {
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Must be set before addPreferencesFromResource, so that the preferences bind to the
        // wallpaper's file instead of the default one.
        getPreferenceManager().setSharedPreferencesName("Yamaha R6 Black Compass HDLWPValteVoPreferences");
        addPreferencesFromResource(R.xml.preferences);
        preferenceManager = getPreferenceManager();
        // The key contains a space and must match the XML exactly. findPreference returns null for
        // an unknown key, and the next line needs a non-null result.
        moreWallpapersPref = (IconPreference) preferenceManager.findPreference("more_live wallpapers_preference");
        moreWallpapersPref.setOnPreferenceClickListener(this);
        rateItPref = preferenceManager.findPreference("rate_it_preference");
        rateItPref.setOnPreferenceClickListener(this);
        setContentView(R.layout.settings);
    }

    public boolean onPreferenceClick(Preference preference)
    {
        // Keys are compared ignoring case. Returning false leaves the click to the default
        // handling.
        if (preference.getKey().compareToIgnoreCase("more_live wallpapers_preference") == 0)
        {
            openUrl("market://search?q=pub:Example Publisher");
        }

        if (preference.getKey().compareToIgnoreCase("rate_it_preference") == 0)
        {
            openUrl("market://details?id=com.valtevo.yamaha.r6.black.compass.hd.lwp");
        }

        return false;
    }
}
