/*
 * Loads the image for one feed item away from the calling thread and hands it to the owning
 * FeedController. doInBackground delegates to loadBitmap, which reads only the first argument. It
 * returns true only when a non-null item with a non-null image URL yields a non-null bitmap that
 * was passed to showItemImage.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.valtevo.model.FeedItem;
import com.valtevo.util.ImageLoader;

class BitmapLoadTask extends AsyncTask<FeedItem, Void, Boolean>
{
    /**
     * Controller that receives the decoded bitmap.
     */
    final FeedController owner;

    BitmapLoadTask(FeedController owner)
    {
        super();
        this.owner = owner;
    }

    protected Boolean loadBitmap(FeedItem... items)
    {
        boolean result = false;

        // Any exception, including one from an empty items array, leaves result false.
        try
        {
            FeedItem item = items[0];

            if (item != null)
            {
                String imageUrl = item.getImageUrl();

                if (imageUrl != null)
                {
                    Bitmap bitmap = ImageLoader.loadBitmap(item.getId(), imageUrl);
                    if (bitmap != null)
                    {
                        owner.showItemImage(item, bitmap);
                        result = true;
                    }
                }
            }
        }
        catch (Exception ignore)
        {
            //Ignore such minor exception.
        }

        return result;
    }

    protected Boolean doInBackground(FeedItem... items)
    {
        return loadBitmap(items);
    }
}
