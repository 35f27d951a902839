// Stand-in for AndEngine's live wallpaper service: no GL and no renderer. Its Engine is driven as
// Android's wallpaper host drives one, and hands on what the project's code reacts to.
package org.andengine.ui;

import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.opengl.c.TextureManager;

public abstract class LiveWallpaperService extends android.service.wallpaper.WallpaperService
{
    private final TextureManager textureManager = new TextureManager();
    private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
    private final Runner runner = new Runner();
    private org.andengine.c.b.e scene;

    public TextureManager G()
    {
        return textureManager;
    }

    public org.andengine.opengl.d.e F()
    {
        return vertexBufferObjectManager;
    }

    public Runner C()
    {
        return runner;
    }

    /** The scene. */
    public org.andengine.c.b.e n()
    {
        return scene;
    }

    /** Where parallax layers register: the scene hands them each offset. */
    public org.andengine.c.b.e s()
    {
        return scene;
    }

    /** Resumes, when the wallpaper shows. */
    public void a()
    {
    }

    /** Pauses, when the wallpaper is hidden. */
    public void u()
    {
    }

    /** Loads the resources, then continues through the callback. */
    public abstract void a(org.andengine.e.b callback);

    /** Called once the new scene exists, when the resources callback continues. */
    protected abstract void onSceneCreated();

    /** Takes the home screen's x offset, 0 to 1. */
    protected abstract void onXOffsetChanged(float xOffset);

    @Override
    public Engine onCreateEngine()
    {
        return new LiveEngine();
    }

    class LiveEngine extends Engine implements org.andengine.e.b
    {
        @Override
        public void onCreate(SurfaceHolder surfaceHolder)
        {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder)
        {
            LiveWallpaperService.this.a(this);
        }

        public void a()
        {
            scene = new org.andengine.c.b.e();
            onSceneCreated();
        }

        @Override
        public void onVisibilityChanged(boolean visible)
        {
            if (visible)
            {
                LiveWallpaperService.this.a();
            }
            else
            {
                u();
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset)
        {
            onXOffsetChanged(xOffset);
        }

        @Override
        public void onTouchEvent(MotionEvent event)
        {
            if (scene != null)
            {
                // Screen pixels go straight in as scene coordinates; AndEngine maps them through
                // the camera.
                scene.touch(new org.andengine.input.a.a_2(event.getAction(), event.getX(), event.getY()));
            }
        }
    }
}
