// Stand-in for AndEngine's bitmap texture atlas: there is no GL, so it keeps only its size.
package org.andengine.opengl.c.a.a;

import org.andengine.opengl.c.TextureManager;
import org.andengine.opengl.c.a.Source;

public class a_2
{
    final int width;
    final int height;

    public a_2(TextureManager textureManager, int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public a_2(TextureManager textureManager, int width, int height, org.andengine.opengl.c.f options)
    {
        this(textureManager, width, height);
    }

    /** Adds a source at (x, y): nothing to copy without GL. */
    public void a(Source source, int x, int y)
    {
    }

    /** Loads the texture: nothing to upload without GL. */
    public void f()
    {
    }

    /** Unloads the texture: nothing to free without GL. */
    public void l()
    {
    }
}
