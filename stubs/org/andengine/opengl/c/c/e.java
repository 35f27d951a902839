// Stand-in for AndEngine's texture region factory: see README, "Stand-ins".
package org.andengine.opengl.c.c;

import org.andengine.opengl.c.a.Source;
import org.andengine.opengl.c.a.a.a_2;

public class e
{
    /** The region of an atlas that a source fills from (x, y). */
    public static d a(a_2 atlas, Source source, int x, int y)
    {
        return new d(source.getWidth(), source.getHeight());
    }
}
