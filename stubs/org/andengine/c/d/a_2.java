// Stand-in for AndEngine's tiled sprite (no GL): it keeps the frame shown.
package org.andengine.c.d;

public class a_2 extends e
{
    private int tileIndex;

    public a_2(float x, float y, org.andengine.opengl.c.c.f region, org.andengine.opengl.d.e vertexBufferObjectManager)
    {
        super(x, y, region, vertexBufferObjectManager);
    }

    /** Shows a frame. */
    public void a(int index)
    {
        tileIndex = index;
    }

    public int getTileIndex()
    {
        return tileIndex;
    }
}
