// Stand-in for AndEngine's entity type (no GL): see README, "Stand-ins".
package org.andengine.c;

import java.util.List;

public interface c_2
{
    /** Attaches a child. */
    void b(c_2 child);

    /** Detaches a child. */
    void c(c_2 child);

    /** Sets the position. */
    void a_(float x, float y);

    float getX();

    float getY();

    List<c_2> getChildren();
}
