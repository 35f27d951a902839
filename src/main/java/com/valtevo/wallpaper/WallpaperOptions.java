package com.valtevo.wallpaper;

/**
 * What a wallpaper's createOptions() gives: the object that holds its settings while it runs.
 */
public interface WallpaperOptions
{
}
