package com.valtevo.wallpaper;

import org.andengine.c.b.Parallax;
import org.andengine.c.c_2;

/**
 * Moves an entity sideways with the home screen's x offset: by factor x offset x the scene width,
 * from where the entity stood when the layer was made.
 */
public class ParallaxLayer implements Parallax
{
    /**
     * Negative factors move the entity against the swipe.
     */
    private final float factor;
    private final c_2 entity;
    private final BaseWallpaperService service;
    private final float startX;
    private final float startY;

    public ParallaxLayer(float factor, c_2 entity, BaseWallpaperService service)
    {
        this.factor = factor;
        this.entity = entity;
        this.service = service;
        // The start position is taken here, so the entity must already be placed before the layer
        // is made.
        this.startX = entity.getX();
        this.startY = entity.getY();
    }

    /**
     * x = startX + factor * offset * scene width, and y is always startY. For example, factor -2,
     * offset 0.5 and width 1600 give startX - 1600. Offset 0 puts the entity back at its start.
     */
    public void setOffset(float offset)
    {
        entity.a_(startX + factor * offset * service.getSceneWidth(), startY);
    }
}
