/*
 * Stores viewed feed item ids in a one-column SQLite table, which isViewed queries and markViewed
 * adds to.
 */
package com.valtevo.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the ids of the feed items that have been viewed.
 */
public class FeedDatabaseHelper extends SQLiteOpenHelper
{
    private static final String TABLE = "viewed";

    public FeedDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any version change drops every stored id and starts again with an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public boolean isViewed(String id)
    {
        // Counts matching rows through a bound argument; a count above zero means the id was
        // marked.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "id = ?", new String[] {id}) > 0;
    }

    public void markViewed(String id)
    {
        ContentValues values = new ContentValues();
        values.put("id", id);
        // Ignoring conflicts turns a second mark of the same id into a no-op instead of a
        // primary-key error.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }
}
