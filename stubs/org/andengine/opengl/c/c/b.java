// Stand-in for AndEngine's texture region type: see README, "Stand-ins".
package org.andengine.opengl.c.c;

public interface b
{
    float getWidth();

    float getHeight();
}
