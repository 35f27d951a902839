package com.valtevo.common.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * A plain preference that shows the icon its XML gives.
 */
public class IconPreference extends Preference
{
    /**
     * The (Context, AttributeSet) constructor is the one preference XML inflation calls, so this
     * class can be named in a preference screen.
     */
    public IconPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
