// Stand-in for AndEngine's texture atlas builder: see README, "Stand-ins".
package org.andengine.opengl.c.a.b.a;

public class a
{
    public a(int borderSpacing, int sourceSpacing, int sourcePadding)
    {
    }
}
