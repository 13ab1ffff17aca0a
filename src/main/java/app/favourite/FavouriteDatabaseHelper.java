/*
 * Opens the favourite.db SQLite database at version 1, creating a favourite table of auto-numbered
 * rows with title and url text columns.
 */
package app.favourite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FavouriteDatabaseHelper extends SQLiteOpenHelper {
    public FavouriteDatabaseHelper(Context context) {
        super(context, "favourite.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("create Table favourite( ID INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT  , url TEXT )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version change drops the table and every saved favourite before recreating it empty.
        database.execSQL("drop Table if exists favourite");
        onCreate(database);
    }
}
