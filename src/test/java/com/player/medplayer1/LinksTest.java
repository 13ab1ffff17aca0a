/*
 * Robolectric tests of the saved-link screens. Each test seeds LinkListDatabase directly, launches
 * MainActivity or one of the AddLink and Modifylink forms, and drives it by clicks. It then checks
 * the outcome in three places: the favourite table through raw SQL counts, the latest toast, and
 * the intent the activity started. mainWith seeds rows before MainActivity is created so its list
 * can show them, row forces a layout so list items exist, and rows counts matching table rows.
 */
package com.player.medplayer1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.favourite.FavouriteDatabaseHelper;

/** The saved links, from MainActivity and its two forms. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    /**
     * Opened on the test application's context; the assertions only hold if the activities read
     * and write this same database.
     */
    private final LinkListDatabase db = new LinkListDatabase(RuntimeEnvironment.getApplication());

    /**
     * Takes title and URL in turn, so ("News", url1, "Sport", url2) inserts two rows in that
     * order. An odd count makes titleUrl[i + 1] run past the end and throw. Rows go in first
     * because the test expects the list to be read while the activity is set up.
     */
    private MainActivity mainWith(String... titleUrl) {
        for (int i = 0; i < titleUrl.length; i += 2) db.insert(titleUrl[i], titleUrl[i + 1]);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Robolectric does not lay views out by itself. Without the measure and layout the
     * RecyclerView binds no view holders, findViewHolderForAdapterPosition returns null and this
     * line fails with a NullPointerException. Calling row again after a data change lays the list
     * out anew, so the holders show the current rows.
     */
    private static View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Zero specs are MeasureSpec.UNSPECIFIED, so the list picks its own size before the fixed
        // 720 by 1280 bounds are applied.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The condition is pasted into the SQL as is, so callers quote string values themselves, and
     * "1" counts every row. Try-with-resources closes the cursor after getCount.
     */
    private int rows(String where) {
        try (Cursor c = db.getReadableDatabase().rawQuery("select * from favourite where " + where, null)) {
            return c.getCount();
        }
    }

    @Test
    public void listShowsSavedRowsNumberedFromOne() {
        MainActivity activity = mainWith("News", "http://a/1.m3u8", "Sport", "http://a/2.m3u8");
        // Rows appear in insertion order and the count column is numbered from 1, so position 0
        // shows "1".
        assertEquals("1", text(row(activity, 0), R.id.count));
        assertEquals("News", text(row(activity, 0), R.id.title));
        assertEquals("2", text(row(activity, 1), R.id.count));
        assertEquals("Sport", text(row(activity, 1), R.id.title));
    }

    @Test
    public void aSchemaUpgradeRecreatesTheTable() {
        db.insert("News", "http://a/1.m3u8");
        // The upgrade from version 1 to 2 must leave a favourite table that still takes inserts.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertTrue(db.insert("Sport", "http://a/2.m3u8"));
        // FavouriteDatabaseHelper is upgraded on this database's own connection. The count of 0
        // afterwards, with Sport inserted after the first upgrade, shows that it leaves the
        // favourite table in place but empty.
        new FavouriteDatabaseHelper(RuntimeEnvironment.getApplication()).onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, rows("1"));
    }

    @Test
    public void addSavesTheLinkAndReturnsToTheList() {
        // The controller is kept so MainActivity can be sent to the background once AddLink is
        // started.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.add).performClick();
        // getNextStartedActivity returns the intent the add button started, and AddLink is built
        // from it so it gets whatever MainActivity put in it.
        AddLink add = Robolectric.buildActivity(AddLink.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // Pausing, stopping and saving state puts MainActivity where it would be while AddLink
        // covers it, so the save below runs with the list screen not in front.
        main.pause().stop().saveInstanceState(new Bundle());
        // With both fields empty only the title is flagged; with a title but no URL the URL is
        // flagged. Neither attempt writes a row.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter Title", add.titleInput.getError().toString());
        add.titleInput.setText("News");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter URL", add.urlInput.getError().toString());
        assertEquals(0, rows("1"));

        // With both fields filled, one matching row is written, a toast confirms it and
        // MainActivity is started again.
        add.urlInput.setText("http://a/1.m3u8");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals(1, rows("title = 'News' and url = 'http://a/1.m3u8'"));
        assertEquals("Link Inserted", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        // getNextStartedActivity removes the intent it returns. Since the save's intent was
        // already taken, this check sees only what Back started: MainActivity again, not just a
        // finish.
        add.findViewById(R.id.btn_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editUpdatesTheUrlOfTheRowsTitle() {
        MainActivity main = mainWith("News", "http://a/1.m3u8");
        // The row's modify button starts Modifylink, and the form arrives filled with that row's
        // title and URL.
        row(main, 0).findViewById(R.id.modify).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        Modifylink modify = Robolectric.buildActivity(Modifylink.class, edit).setup().get();
        assertEquals("News", modify.titleInput.getText().toString());
        assertEquals("http://a/1.m3u8", modify.urlInput.getText().toString());
        // The title is what the update looks rows up by, so it cannot take focus and a tap on it
        // only shows a toast.
        assertFalse(modify.titleInput.isFocusable());
        modify.titleInput.performClick();
        assertEquals("Non Editable Feild", ShadowToast.getTextOfLatestToast());

        modify.urlInput.setText("http://b/2.m3u8");
        modify.findViewById(R.id.btn_save).performClick();
        assertEquals("Link Updated", ShadowToast.getTextOfLatestToast());
        // Exactly one row now pairs News with the new URL.
        assertEquals(1, rows("title = 'News' and url = 'http://b/2.m3u8'"));
        assertEquals(MainActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());

        // setText works even though the field cannot take focus, so the save looks up a title with
        // no row. The toast reports it and no activity starts; the null holds because the earlier
        // intent was already taken from the queue.
        modify.titleInput.setText("Unknown");
        modify.findViewById(R.id.btn_save).performClick();
        assertEquals("Link Not Updated", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(modify).getNextStartedActivity());
    }

    @Test
    public void deleteRemovesTheRowAndItsDatabaseRows() {
        MainActivity main = mainWith("News", "http://a/1.m3u8", "Sport", "http://a/2.m3u8");
        // Deleting row 0 must update both the adapter, whose count drops from 2 to 1, and the
        // table. Laying the list out again then shows Sport at position 0.
        row(main, 0).findViewById(R.id.delete).performClick();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, rows("url = 'http://a/1.m3u8'"));
        assertEquals("Sport", text(row(main, 0), R.id.title));
    }

    @Test
    public void rowClickPlaysTheUrlInVideoplayer() {
        MainActivity main = mainWith("News", "http://a/1.m3u8");
        row(main, 0).findViewById(R.id.card).performClick();
        // The card starts playback with the row's URL and the code "yp", the same extras
        // PlayersTest sends to Videoplayer.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals("http://a/1.m3u8", play.getStringExtra("url"));
        assertEquals("yp", play.getStringExtra("code"));
        // Resolving through the package manager checks that the manifest routes this intent to
        // Videoplayer, whether it names the class or only matches a filter.
        ResolveInfo target = main.getPackageManager().resolveActivity(play, 0);
        assertEquals("com.player.medplayer1.Videoplayer", target.activityInfo.name);
    }
}
