package app.favourite;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.player.medplayer1.Modifylink;

import java.util.List;

/**
 * Click handler for one row. Action 0 deletes, 1 plays, and any other value opens the editor. The
 * position is captured at bind time and is used as an index into both adapter lists.
 */
public final class ItemActionListener implements View.OnClickListener {
    public final int action;
    public final UrlListAdapter adapter;
    public final int position;

    public ItemActionListener(UrlListAdapter urlListAdapter, int position, int action) {
        this.action = action;
        this.adapter = urlListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Delete the entry from the database and the list
                UrlListAdapter urlListAdapter = this.adapter;
                FavouriteDatabaseHelper favouriteDatabaseHelper = new FavouriteDatabaseHelper((Context) urlListAdapter.context);
                urlListAdapter.getClass();
                String str = (String) urlListAdapter.urls.get(this.position);
                SQLiteDatabase writableDatabase = favouriteDatabaseHelper.getWritableDatabase();
                // The delete runs only when a row with this url exists. Because it matches by url,
                // every row sharing that url is removed at once.
                if (writableDatabase.rawQuery("Select * from favourite where url = ? ", new String[]{str}).getCount() > 0) {
                    writableDatabase.delete("favourite", "url=?", new String[]{str});
                }
                ((List) urlListAdapter.titles).remove(this.position);
                urlListAdapter.urls.remove(this.position);
                urlListAdapter.notifyItemRemoved(this.position);
                return;
            }
            case 1: {
                // Play the entry
                UrlListAdapter urlListAdapter = this.adapter;
                String str = (String) ((List) urlListAdapter.titles).get(this.position);
                urlListAdapter.getClass();
                // Implicit intent matched by action string. If no activity declares this action,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("com.player.medplayer1.Videoplayer");
                Log.d("position", "position" + str);
                intent.putExtra("url", (String) urlListAdapter.urls.get(this.position));
                // The play intent carries the url and a fixed "code" extra of "yp", and no title.
                intent.putExtra("code", "yp");
                ((Context) urlListAdapter.context).startActivity(intent);
                return;
            }
            default: {
                // Open the entry for editing
                UrlListAdapter urlListAdapter = this.adapter;
                // Explicit intent to Modifylink, carrying the current url and title as bundle
                // extras.
                Intent intent = new Intent((Context) urlListAdapter.context, Modifylink.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", (String) urlListAdapter.urls.get(this.position));
                bundle.putString("title", (String) ((List) urlListAdapter.titles).get(this.position));
                intent.putExtras(bundle);
                ((Context) urlListAdapter.context).startActivity(intent);
                return;
            }
        }
    }
}
