// Stand-in's type for a texture atlas source (no GL): it gives the size of what it holds.
package org.andengine.opengl.c.a;

public interface Source
{
    int getWidth();

    int getHeight();
}
