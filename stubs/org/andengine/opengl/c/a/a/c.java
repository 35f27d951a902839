// Stand-in for AndEngine's buildable bitmap texture atlas (no GL): building checks that its regions fit.
package org.andengine.opengl.c.a.a;

import org.andengine.opengl.c.TextureManager;

public class c extends a_2
{
    private float usedArea;
    private boolean tooLarge;

    public c(TextureManager textureManager, int width, int height, org.andengine.opengl.c.f options)
    {
        super(textureManager, width, height);
    }

    public c(TextureManager textureManager, int width, int height, org.andengine.opengl.c.b.a format, org.andengine.opengl.c.f options)
    {
        super(textureManager, width, height);
    }

    /** Notes a region that the build must place. */
    void reserve(int regionWidth, int regionHeight)
    {
        usedArea += (float) regionWidth * regionHeight;
        tooLarge |= regionWidth > width || regionHeight > height;
    }

    /** Builds the atlas; fails when its regions cannot all fit. */
    public void a(org.andengine.opengl.c.a.b.a.a builder) throws org.andengine.opengl.c.a.b.a.f
    {
        // Checks only sizes and total area; AndEngine's packing can fail where this passes.
        if (tooLarge || usedArea > (float) width * height)
        {
            throw new org.andengine.opengl.c.a.b.a.f("The regions do not fit the " + width + "x" + height + " atlas");
        }
    }
}
