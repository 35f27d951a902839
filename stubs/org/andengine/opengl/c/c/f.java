// Stand-in for AndEngine's tiled texture region (no GL): a grid of equal frames.
package org.andengine.opengl.c.c;

public class f extends d
{
    private final int columns;
    private final int rows;

    public f(float width, float height, int columns, int rows)
    {
        super(width, height);
        this.columns = columns;
        this.rows = rows;
    }

    /** The width of one frame. */
    public float getWidth()
    {
        return super.getWidth() / columns;
    }

    /** The height of one frame. */
    public float getHeight()
    {
        return super.getHeight() / rows;
    }
}
