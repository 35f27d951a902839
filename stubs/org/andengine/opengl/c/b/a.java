// Stand-in for AndEngine's bitmap texture format: see README, "Stand-ins".
package org.andengine.opengl.c.b;

public enum a
{
    RGB_565
}
