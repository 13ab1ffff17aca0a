/*
 * Stores favourite links as title and url pairs in a SQLite table named favourite inside
 * favourite.db, using an SQLiteOpenHelper. insert adds a row, update rewrites the url of rows
 * matched by title, delete removes rows matched by url, and getTitles and getUrls each return a
 * cursor over one column. update and delete first count matching rows with a query and only then
 * write, returning false when nothing matches. Every method gets the database through the helper,
 * and the two read methods hand back open cursors that the caller must close.
 */
package com.player.medplayer1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class LinkListDatabase extends SQLiteOpenHelper {
    public LinkListDatabase(Context context) {
        // Version 1; raising this number makes the helper call onUpgrade on databases already on
        // the device.
        super(context, "favourite.db", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no unique constraint on title or url, so the same link can be stored more than
        // once; SQLite assigns ID itself.
        db.execSQL("create Table favourite( ID INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT  , url TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table and then rebuilds it, so every saved favourite is lost on a
        // version bump.
        db.execSQL("drop Table if exists favourite");
        onCreate(db);
    }

    public Boolean insert(String title, String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("url", url);
        contentValues.put("title", title);
        long result = db.insert("favourite", null, contentValues);
        // SQLiteDatabase.insert returns -1 on failure and the new row ID otherwise.
        if (result == -1) return false;
        else
            return true;
    }

    /**
     * Sets url on every row whose title equals title. Returns false when no row has that title, so
     * an update never creates a row.
     */
    public Boolean update(String title, String url) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("url", url);

        // The match count is read and the cursor closed before the write, so no cursor stays open.
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from favourite where title = ? ", new String[]{title});
        Log.d("linkddd","linkddd"+cursor.getCount());
        int count = cursor.getCount();
        cursor.close();
        if (count > 0) {
            // Only url is in the values, so title and ID keep their old values.
            long result = sqLiteDatabase.update("favourite", contentValues, "title=?", new String[]{title});
            if (result == -1){
                Log.d("linkddd","linkddd"+result);
                return false;}
            else {
                Log.d("linkddd","linkddd"+result);
                return true;
            }

        }
        else
            return false;
    }

    /**
     * Removes every row whose url equals url, so duplicate urls all go at once. Returns false
     * when none match.
     */
    public Boolean delete(String url) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from favourite where url = ? ", new String[]{url});
        int count = cursor.getCount();
        cursor.close();
        if (count > 0) {
            long result = sqLiteDatabase.delete("favourite", "url=?", new String[]{url});
            if (result == -1)
                return false;
            else
                return true;
        }
        else {

            return false;
        }
    }

    /**
     * The query has no ORDER BY, so rows come back in whatever order SQLite returns them. The
     * caller owns the cursor and must close it.
     */
    public Cursor getTitles() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("Select title from favourite ", null);
        return cursor;
    }
    /**
     * Returns only the url column; see getTitles on row order.
     */
    public Cursor getUrls() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("Select url from favourite ", null);
        return cursor;
    }

}
