package com.valtevo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads feed images.
 */
public final class ImageLoader
{
    private ImageLoader()
    {
    }

    /**
     * Downloads and decodes the image of the item with the given id; null when the data is no
     * image.
     */
    public static Bitmap loadBitmap(String id, String url) throws IOException
    {
        // The stream is closed whether decoding succeeds, returns null or throws. Connection and
        // read failures reach the caller as IOException.
        try (InputStream in = new URL(url).openStream())
        {
            // Returns null when the bytes cannot be decoded as an image.
            return BitmapFactory.decodeStream(in);
        }
    }
}
