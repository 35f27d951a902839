// Stand-in for AndEngine's bitmap atlas region factory (no GL): each region takes the size of its
// image, opened from assets/ under the base path, so missing art fails at once.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.c.c.d;
import org.andengine.opengl.c.c.f;

public class b
{
    private static String basePath = "";

    /** Sets the asset path that file names are read under. */
    public static void a(String path)
    {
        basePath = path;
    }

    public static d a(c atlas, Context context, String file)
    {
        BitmapFactory.Options size = open(context, file);
        atlas.reserve(size.outWidth, size.outHeight);
        return new d(size.outWidth, size.outHeight);
    }

    public static f a(c atlas, Context context, String file, int columns, int rows)
    {
        BitmapFactory.Options size = open(context, file);
        atlas.reserve(size.outWidth, size.outHeight);
        return new f(size.outWidth, size.outHeight, columns, rows);
    }

    /**
     * Ignores x, y and the atlas, which AndEngine places the source into.
     */
    public static d a(a_2 atlas, Context context, String file, int x, int y)
    {
        BitmapFactory.Options size = open(context, file);
        return new d(size.outWidth, size.outHeight);
    }

    private static BitmapFactory.Options open(Context context, String file)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        try (InputStream in = context.getAssets().open(basePath + file))
        {
            BitmapFactory.decodeStream(in, null, options);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Missing asset " + basePath + file, e);
        }

        return options;
    }
}
