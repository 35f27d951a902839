// Stand-in for AndEngine's texture region (no GL): it keeps its size.
package org.andengine.opengl.c.c;

public class d implements b
{
    private final float width;
    private final float height;

    public d(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }
}
