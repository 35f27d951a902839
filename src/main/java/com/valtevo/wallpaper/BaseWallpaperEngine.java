package com.valtevo.wallpaper;

/**
 * Options that belong to one wallpaper service.
 */
public class BaseWallpaperEngine implements WallpaperOptions
{
    protected final BaseWallpaperService wallpaperService;

    /**
     * Only subclasses create options, each tied to the service given here.
     */
    protected BaseWallpaperEngine(BaseWallpaperService wallpaperService)
    {
        this.wallpaperService = wallpaperService;
    }
}
