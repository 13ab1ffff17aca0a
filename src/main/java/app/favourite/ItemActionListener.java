package app.favourite;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.player.medplayer1.Modifylink;

import java.util.List;

/**
 * Click handler for one row. Action 0 deletes, 1 plays, and any other value opens the editor. The
 * row's current position is read from its holder on each click and is used as an index into both
 * adapter lists.
 */
public final class ItemActionListener implements View.OnClickListener {
    public final int action;
    public final UrlListAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemActionListener(UrlListAdapter urlListAdapter, RecyclerView.ViewHolder holder, int action) {
        this.action = action;
        this.adapter = urlListAdapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        switch (this.action) {
            case 0: {
                // Delete the entry from the database and the list
                UrlListAdapter urlListAdapter = this.adapter;
                FavouriteDatabaseHelper favouriteDatabaseHelper = new FavouriteDatabaseHelper((Context) urlListAdapter.context);
                String str = (String) urlListAdapter.urls.get(position);
                SQLiteDatabase writableDatabase = favouriteDatabaseHelper.getWritableDatabase();
                // The delete runs only when a row with this url exists. Because it matches by url,
                // every row sharing that url is removed at once.
                Cursor cursor = writableDatabase.rawQuery("Select * from favourite where url = ? ", new String[]{str});
                if (cursor.getCount() > 0) {
                    writableDatabase.delete("favourite", "url=?", new String[]{str});
                }
                cursor.close();
                favouriteDatabaseHelper.close();
                ((List) urlListAdapter.titles).remove(position);
                urlListAdapter.urls.remove(position);
                urlListAdapter.notifyItemRemoved(position);
                // The rows below move up one place, so their shown numbers are bound again.
                urlListAdapter.notifyItemRangeChanged(position, urlListAdapter.urls.size() - position);
                return;
            }
            case 1: {
                // Play the entry
                UrlListAdapter urlListAdapter = this.adapter;
                String str = (String) ((List) urlListAdapter.titles).get(position);
                // Implicit intent matched by action string. If no activity declares this action,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("com.player.medplayer1.Videoplayer");
                Log.d("position", "position" + str);
                intent.putExtra("url", (String) urlListAdapter.urls.get(position));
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
                bundle.putString("url", (String) urlListAdapter.urls.get(position));
                bundle.putString("title", (String) ((List) urlListAdapter.titles).get(position));
                intent.putExtras(bundle);
                ((Context) urlListAdapter.context).startActivity(intent);
                return;
            }
        }
    }
}
