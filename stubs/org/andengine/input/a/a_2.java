// Stand-in for AndEngine's touch event: see README, "Stand-ins".
package org.andengine.input.a;

import android.view.MotionEvent;

public class a_2
{
    private final int action;
    private final float x;
    private final float y;

    public a_2(int action, float x, float y)
    {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    /** True when the touch is released. */
    public boolean f()
    {
        return action == MotionEvent.ACTION_UP;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }
}
