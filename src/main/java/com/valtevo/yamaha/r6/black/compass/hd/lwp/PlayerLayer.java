/*
 * Loads one player image into its own texture atlas and places it as a single sprite at 0,0 in a
 * scene created with the given coordinates. loadResources must run before createScene, because the
 * sprite is built from playerTexture. getScene returns null until createScene has run.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import com.valtevo.wallpaper.BaseWallpaperService;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

public class PlayerLayer {

    private a_2 playerTextureAtlas;
    private c_2 playerScene;
    private org.andengine.c.d.e playerSprite;
    private org.andengine.opengl.c.c.d playerTexture;
    private final BaseWallpaperService app;

    public PlayerLayer(BaseWallpaperService app) {
        this.app = app;
    }

    public void loadResources() {
        playerTextureAtlas = new a_2(app.G(), 1024, 512, org.andengine.opengl.c.f.b);
        playerTexture = org.andengine.opengl.c.a.a.b.a(playerTextureAtlas, app, "player.png", 0, 0);
        // Called only after the image has been placed into the atlas.
        playerTextureAtlas.f();

    }

    public void createScene(float x, float y) {
        playerScene = new org.andengine.c.a_2();
        playerScene.a_(x, y);

        playerSprite = new org.andengine.c.d.e(0, 0, playerTexture, app.F());
        playerScene.b(playerSprite);
    }

    public c_2 getScene() {
        return playerScene;
    }

}
