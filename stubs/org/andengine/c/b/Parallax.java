// Stand-in's type for what registers with the live wallpaper service's s(): see README, "Stand-ins".
package org.andengine.c.b;

public interface Parallax
{
    /** Takes the home screen's x offset, 0 to 1. */
    void setOffset(float offset);
}
