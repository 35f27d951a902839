// Stand-in for AndEngine's touch area: see README, "Stand-ins".
package org.andengine.c.b;

public interface d
{
    /** Handles a touch at a point inside the area, in the area's own coordinates. */
    boolean a(org.andengine.input.a.a_2 event, float localX, float localY);
}
