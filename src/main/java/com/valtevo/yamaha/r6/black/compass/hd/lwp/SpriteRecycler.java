/*
 * Runnable that FeedController hands to the service's C() when a newer item sprite replaces the
 * old one. run() then works only on that previous sprite.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

class SpriteRecycler implements Runnable
{
    final org.andengine.c.d.e sprite;
    final FeedController owner;

    SpriteRecycler(FeedController owner, org.andengine.c.d.e sprite)
    {
        this.owner = owner;
        this.sprite = sprite;
    }

    // Detaches and disposes the previous item sprite.
    public void run()
    {
        owner.feedSprite.c(sprite);
        sprite.o();
        System.gc();
    }
}
