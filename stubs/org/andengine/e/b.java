// Stand-in for AndEngine's resources callback: see README, "Stand-ins".
package org.andengine.e;

public interface b
{
    /** Continues to scene creation. */
    void a();
}
