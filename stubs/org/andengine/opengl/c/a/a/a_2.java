// Stand-in for AndEngine's bitmap texture atlas (no GL): it keeps its sources and whether it is loaded.
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.c.TextureManager;
import org.andengine.opengl.c.a.Source;

public class a_2
{
    final int width;
    final int height;
    private final List<Source> sources = new ArrayList<Source>();
    private boolean loaded;

    public a_2(TextureManager textureManager, int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public a_2(TextureManager textureManager, int width, int height, org.andengine.opengl.c.f options)
    {
        this(textureManager, width, height);
    }

    /** Adds a source at (x, y). */
    public void a(Source source, int x, int y)
    {
        sources.add(source);
    }

    /** Loads the texture. */
    public void f()
    {
        loaded = true;
    }

    /** Unloads the texture. */
    public void l()
    {
        loaded = false;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public List<Source> getSources()
    {
        return sources;
    }
}
