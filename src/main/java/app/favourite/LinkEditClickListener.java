/*
 * Handles the buttons of the link-editor screen. Kind 0 and any kind above 2 go to MainActivity,
 * kind 2 only shows a toast, and kind 1 saves the edited URL. Saving looks up the favourite table
 * row by the title typed on the form and updates its url column when a row exists. It then stores
 * the outcome in the activity's isUpdated flag and either moves to MainActivity or keeps the user
 * on the form.
 */
package app.favourite;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.player.medplayer1.MainActivity;
import com.player.medplayer1.Modifylink;

/**
 * Click behaviour for the link-editor buttons.
 */
public final class LinkEditClickListener implements View.OnClickListener {
    public final int kind;
    public final Modifylink modifyActivity;

    public LinkEditClickListener(Modifylink modifyActivity, int kind) {
        this.kind = kind;
        this.modifyActivity = modifyActivity;
    }

    @Override
    public final void onClick(View v) {
        Modifylink activity = modifyActivity;
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
            case 1:
                {
                    // The title is also the single bound argument of the lookup query, so the
                    // form's title field selects which row is changed; the title column itself is
                    // not written.
                    String[] selectionArgs = new String[1];
                    String url = activity.urlInput.getText().toString();
                    String title = selectionArgs[0] = activity.titleInput.getText().toString();
                    SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("url", url);
                    Cursor cursor = db.rawQuery("Select * from favourite where title = ? ", selectionArgs);
                    Log.d("linkddd", "linkddd" + cursor.getCount());
                    Boolean updated;
                    // An empty result means no row carries that title, which counts as not updated
                    // without touching the database; with matches, every row sharing the title
                    // gets the new URL.
                    if (cursor.getCount() > 0) {
                        long rows = db.update("favourite", values, "title=?", new String[]{title});
                        if (rows != -1L) {
                            Log.d("linkddd", "linkddd" + rows);
                            updated = Boolean.TRUE;
                        } else {
                            Log.d("linkddd", "linkddd" + rows);
                            updated = Boolean.FALSE;
                        }
                    } else {
                        updated = Boolean.FALSE;
                    }
                    // The cursor is closed on both branches before the result is used.
                    cursor.close();
                    activity.isUpdated = updated;
                    // On success the editor hands over to MainActivity; on failure the user stays
                    // on the form.
                    if (activity.isUpdated) {
                        Toast.makeText(activity, "Link Updated", Toast.LENGTH_SHORT).show();
                        activity.startActivity(new Intent(activity, MainActivity.class));
                    } else {
                        Toast.makeText(activity, "Link Not Updated", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 2:
                Toast.makeText(activity, "Non Editable Feild", Toast.LENGTH_SHORT).show();
                return;
            default:
                activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }
}
