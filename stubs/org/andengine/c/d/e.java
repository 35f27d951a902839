// Stand-in for AndEngine's sprite (no GL): it keeps its region's size, rotation and user data.
package org.andengine.c.d;

public class e extends org.andengine.c.a_2 implements org.andengine.c.b.d
{
    private float rotation;
    private Object userData;
    private boolean disposed;

    public e(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vertexBufferObjectManager)
    {
        super(x, y);
        this.width = region.getWidth();
        this.height = region.getHeight();
    }

    /** Sets the rotation in degrees. */
    public void c(float degrees)
    {
        // Stored only; touch hit tests here ignore it, unlike AndEngine's.
        rotation = degrees;
    }

    public float getRotation()
    {
        return rotation;
    }

    /** Sets the user data. */
    public void a(Object data)
    {
        userData = data;
    }

    /** The user data. */
    public Object n()
    {
        return userData;
    }

    /** Disposes the sprite. */
    public void o()
    {
        disposed = true;
    }

    public boolean isDisposed()
    {
        return disposed;
    }

    public boolean a(org.andengine.input.a.a_2 event, float localX, float localY)
    {
        return false;
    }
}
