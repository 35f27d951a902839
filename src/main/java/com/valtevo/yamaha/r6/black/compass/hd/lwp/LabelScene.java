/*
 * A wallpaper engine subclass that keeps a reference to its WallpaperService and a public, mutable
 * label. The label stays null until setLabel is called.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import com.valtevo.wallpaper.BaseWallpaperEngine;

public class LabelScene extends BaseWallpaperEngine {

    public String label;
    final WallpaperService service;

    protected LabelScene(WallpaperService wallpaperService) {
        super(wallpaperService);

        this.service = wallpaperService;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }
}
