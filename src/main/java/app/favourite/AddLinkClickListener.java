/*
 * Handles both buttons of the add-link screen: code 0 returns to MainActivity, and any other code
 * validates the title and URL fields, saves them as a row in the favourite table, reports the
 * result in a toast, and then returns to MainActivity.
 */
package app.favourite;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.player.medplayer1.AddLink;
import com.player.medplayer1.MainActivity;
import com.player.medplayer1.R;

public final class AddLinkClickListener implements View.OnClickListener {
    
    public final int kind;
    public final AddLink link;

    public AddLinkClickListener(AddLink link, int kind) {
        this.kind = kind;
        this.link = link;
    }

    @Override 
    public final void onClick(View view) {
        switch (kind) {
            default:
                // The inputs are copied into the activity's fields before validation, so those
                // fields hold the typed text even when the save is refused.
                link.title = link.titleInput.getText().toString();
                link.url = link.urlInput.getText().toString();
        
                // Title is checked first, so when both fields are empty only the title error is
                // shown.
                if (!link.title.isEmpty()) {
                    if (!link.url.isEmpty()) {
                        SQLiteDatabase writableDatabase = link.dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("url", link.url);
                        values.put("title", link.title);
                        // SQLiteDatabase.insert returns -1 on failure, which selects the
                        // not-inserted message.
                        boolean inserted = writableDatabase.insert("favourite", null, values) != -1L;

                        Toast.makeText(link, inserted ? R.string.link_inserted_msg : R.string.link_not_inserted_msg, Toast.LENGTH_SHORT).show();
                        // Navigation happens whether or not the insert succeeded; only the toast
                        // differs.
                        link.startActivity(new Intent(link, MainActivity.class));  
                    } else {
                        link.urlInput.setError("Enter URL");
                    }
                } else {
                    link.titleInput.setError("Enter Title");
                }

                return;

            case 0:
                link.startActivity(new Intent(link, MainActivity.class));
                return;    
        }
    }
}
