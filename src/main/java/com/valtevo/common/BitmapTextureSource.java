/*
 * Adapts an Android bitmap into the engine's texture source, reporting as its size the bitmap's
 * current width and height on each call.
 */
package com.valtevo.common;

import android.graphics.Bitmap;

import org.andengine.opengl.c.a.Source;

/**
 * A bitmap as a texture atlas source.
 */
public class BitmapTextureSource implements Source
{
    private final Bitmap bitmap;

    public BitmapTextureSource(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public int getWidth()
    {
        return bitmap.getWidth();
    }

    public int getHeight()
    {
        return bitmap.getHeight();
    }
}
