// Stand-in for AndEngine's texture options: see README, "Stand-ins".
package org.andengine.opengl.c;

public class f
{
    public static final f b = new f();
}
