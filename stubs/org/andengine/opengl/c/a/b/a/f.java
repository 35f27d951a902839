// Stand-in for AndEngine's texture atlas build exception: see README, "Stand-ins".
package org.andengine.opengl.c.a.b.a;

public class f extends Exception
{
    public f(String message)
    {
        super(message);
    }
}
