/*
 * Drives the tappable feed item shown in the wallpaper. It keeps the feed items that the database
 * does not report as viewed and cycles through them in order. Each item's bitmap is loaded by a
 * BitmapLoadTask, whose result arrives in showItemImage. loadAdviser runs before createLayer,
 * because createLayer builds feedSprite from adviserRegion. Both setItems and createLayer call
 * attachCurrentItem, and the loading flag stops a second load chain from starting until
 * clearIfEmpty resets it.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;

import com.valtevo.common.BitmapTextureSource;
import com.valtevo.data.db.FeedDatabaseHelper;
import com.valtevo.model.FeedItem;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

public class FeedController
{
    private org.andengine.opengl.c.a.a.c adviserAtlas;
    private org.andengine.opengl.c.c.d adviserRegion;
    private c_2 feedContainer;
    org.andengine.c.d.e currentItemSprite;
    org.andengine.c.d.e feedSprite;
    /**
     * Unviewed feed items. setItems replaces the whole list, and FeedItemSprite removes items from
     * it as they are tapped.
     */
    ArrayList items;
    FeedDatabaseHelper database;
    /**
     * True from the first load until the list becomes empty, so attachCurrentItem starts at most
     * one chain at a time.
     */
    private boolean loading;
    /**
     * Position of the next item to load. nextItem wraps it back to 0.
     */
    private int itemIndex;
    private a_2 itemTexture;
    WallpaperService service;

    public FeedController(WallpaperService service)
    {
        this.service = service;
        database = new FeedDatabaseHelper(service, "datafeed.db", null, 1);
    }

    /**
     * Builds a 256 by 256 texture from the bitmap and a new item sprite for the item. The previous
     * sprite is handed to a SpriteRecycler rather than dropped here. Items without an image URL
     * are ignored.
     */
    final void showItemImage(FeedItem item, Bitmap bitmap)
    {
        if (item != null && item.getImageUrl() != null)
        {
            if (itemTexture != null)
            {
                itemTexture.l();
            }

            BitmapTextureSource textureSource = new BitmapTextureSource(bitmap);
            itemTexture = new a_2(service.G(), 256, 256);
            itemTexture.a(textureSource, 0, 0);
            itemTexture.f();
            org.andengine.opengl.c.c.d textureRegion = org.andengine.opengl.c.c.e.a(itemTexture, textureSource, 0, 0);

            if (currentItemSprite != null)
            {
                service.C().a(new SpriteRecycler(this, currentItemSprite));
            }

            currentItemSprite = new org.andengine.c.d.e(0F, 0F, textureRegion, service.F());
            currentItemSprite.a(item);
            feedSprite.b(currentItemSprite);
        }
    }

    private void attachCurrentItem()
    {
        // Does nothing while the list is null or empty, so the first load waits for a non-empty
        // setItems.
        if (items != null && !items.isEmpty())
        {
            if (!loading)
            {
                loading = true;
                feedContainer.b(feedSprite);
                loadNextBitmap();
            }
        }
    }

    /**
     * Resets the controller when the list is null or empty. itemIndex returns to 0 and loading is
     * cleared, so a later non-empty list can start a new chain.
     */
    final void clearIfEmpty()
    {
        if (items == null || items.isEmpty())
        {
            feedContainer.c(feedSprite);
            itemIndex = 0;
            loading = false;
        }
    }

    /**
     * Returns items in round-robin order, or null when none are left. Example with three items:
     * calls return indexes 0, 1 and 2, then itemIndex is 3 and wraps, so the fourth call returns
     * item 0 again.
     */
    private FeedItem nextItem()
    {
        clearIfEmpty();
        FeedItem result = null;

        if (items != null && !items.isEmpty())
        {
            // Also catches an index that was left past the end after items were removed.
            if (itemIndex >= items.size())
            {
                itemIndex = 0;
            }

            result = (FeedItem) items.get(itemIndex);
            itemIndex++;
        }

        return result;
    }

    public void loadAdviser()
    {
        adviserAtlas = new org.andengine.opengl.c.a.a.c(service.G(), 512, 1024, org.andengine.opengl.c.f.b);
        adviserRegion = org.andengine.opengl.c.a.a.b.a(adviserAtlas, service, "adviser/adviser_bottom.png");

        try
        {
            adviserAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 1));
        }
        catch (org.andengine.opengl.c.a.b.a.f e)
        {
            e.printStackTrace();
        }

        adviserAtlas.f();
    }

    public void createLayer(float x, float y, org.andengine.c.b.e scene)
    {
        feedContainer = new org.andengine.c.a_2(x, y);

        feedSprite = new FeedItemSprite(this, 0F, 0F, adviserRegion, service.F());
        scene.a(feedSprite);

        attachCurrentItem();
    }

    public void setItems(ArrayList items)
    {
        this.items = filterUnviewed(items);
        attachCurrentItem();
    }

    /**
     * Keeps, in input order, only the items the database does not report as viewed. The input must
     * not be null.
     */
    protected ArrayList filterUnviewed(ArrayList input)
    {
        ArrayList result = new ArrayList();

        FeedItem item;
        Iterator iterator = input.iterator();

        while (iterator.hasNext())
        {
            item = (FeedItem) iterator.next();
            if (!database.isViewed(item.getId()))
            {
                result.add(item);
            }
        }

        return result;
    }

    public c_2 getFeedContainer()
    {
        return feedContainer;
    }

    /**
     * A null from nextItem makes BitmapLoadTask return false without touching the view, which ends
     * the chain.
     */
    public void loadNextBitmap()
    {
        new BitmapLoadTask(this).execute(nextItem());
    }
}
