/*
 * Touch target that FeedController.createLayer builds over the adviser image. It reaches into the
 * controller's fields to advance the feed. It always finishes by deferring to the base sprite's
 * touch handling.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.content.Intent;
import android.net.Uri;

import com.valtevo.model.FeedItem;

import org.andengine.input.a.a_2;

class FeedItemSprite extends org.andengine.c.d.e
{
    final FeedController owner;

    FeedItemSprite(FeedController owner, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        this.owner = owner;
    }

    // On touch release, marks the shown item as viewed, opens its link and loads the next one.
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        if (pSceneTouchEvent.f())
        {
            // Skips the touch when no item sprite exists yet, for example before the first bitmap
            // has loaded.
            if (owner.currentItemSprite != null && owner.currentItemSprite.n() != null)
            {
                FeedItem item = (FeedItem) owner.currentItemSprite.n();

                owner.database.markViewed(item.getId());
                owner.items.remove(item);
                // Runs before loadNextBitmap, so a list that has just emptied resets the index and
                // the loading flag, and nextItem then yields null.
                owner.clearIfEmpty();

                String url = item.getLink();
                Intent viewIntent = new Intent("android.intent.action.VIEW");

                // Needed because the activity is started from a service context, not from an
                // activity.
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                viewIntent.setData(Uri.parse(url));

                owner.service.startActivity(viewIntent);
                owner.loadNextBitmap();
            }
        }

        return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
