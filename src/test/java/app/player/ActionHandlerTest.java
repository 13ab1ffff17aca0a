/*
 * Robolectric tests that drive ActionHandler, built from a target object and an action number,
 * across unrelated callbacks. These cover consent updates on MainActivity, event-store expiry and
 * metrics jobs, registration replies, IME content commits, codec matching, position clamping,
 * SQLite helper creation, completion forwarding and player event dispatch. Each test wraps the
 * object it needs and checks the effect on that object, so the action number alone chooses the
 * branch. Store tests use a fixed clock and share the events.db name through the store helper.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.internal.ads.FlacStreamMetadata;
import com.player.medplayer1.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import codec.CodecInfo;
import consent.ConsentState;
import content.ClipDataBuilder;
import dbcallback.OpenHelperCallback;
import dispatch.IntentDispatcher;
import dispatch.PendingSender;
import input.InputConnectionHolder;
import metrics.LogEventStats;
import playback.MediaItem;
import playback.PlaybackState;
import playback.PlayerEventSink;
import playback.TrackFormat;
import rpc.GmsClient;
import scheduling.Scheduler;
import scheduling.StoreHolder;
import scheduling.SyncWorker;
import analytics.RenderState;
import persistence.EventStore;
import source.LoadData;
import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;
import tasks.PendingTask;
import tasks.TaskException;
import text.CueGroup;
import tracks.TrackInfo;

/** Consent, banner and privacy options, and ActionHandler as a library callback. */
@RunWith(RobolectricTestRunner.class)
public class ActionHandlerTest {
    /**
     * The Robolectric application, used where a test needs a context but no activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void consentAllowsTheBannerAndRequiredPrivacyOptionsRebuildTheMenu() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Before any consent change the banner container holds exactly one ad view and the
        // privacy-options item is hidden.
        assertTrue(main.bannerAdContainer.getChildAt(0) instanceof MaxAdView);
        assertEquals(1, main.bannerAdContainer.getChildCount());
        assertFalse(privacyOptions(main).isVisible());

        // commit() writes synchronously, so onConsentUpdated reads the new value and the rebuilt
        // menu shows the item.
        main.mobileAds.consent.store.preferences.edit().putString(ConsentState.PRIVACY_OPTIONS, "REQUIRED").commit();
        new ActionHandler(main, 0).onConsentUpdated(null);
        assertTrue(privacyOptions(main).isVisible());

        main.mobileAds.consent.store.preferences.edit().putString(ConsentState.PRIVACY_OPTIONS, "BOGUS").commit();
        // An unrecognised stored value is expected to throw IllegalArgumentException rather than
        // be ignored.
        assertThrows(IllegalArgumentException.class, () -> new ActionHandler(main, 0).onConsentUpdated(null));
    }

    private static MenuItem privacyOptions(MainActivity main) {
        // Idles the main looper first so a menu rebuild posted by the handler has run before the
        // item with id Menu.FIRST is looked up in the action bar.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) main.findViewById(androidx.appcompat.R.id.action_bar)).getMenu().findItem(Menu.FIRST);
    }

    private EventStore store(long now) {
        // The clock always returns the given time, so expiry and upload stamps are exact numbers.
        return new EventStore(context, "events.db", () -> now, new EventStore.Config(3_000));
    }

    private static void event(SQLiteDatabase db, String transport, int priority, long timestamp) {
        // Inserts a raw event row setting only the three columns the tests need.
        db.execSQL("INSERT INTO events (transport_name, priority, timestamp_ms) VALUES (?, ?, ?)", new Object[]{transport, priority, timestamp});
    }

    private static long count(SQLiteDatabase db, String sql) {
        // The cursor is closed by try-with-resources; the query must return at least one row,
        // since moveToFirst's result is not checked.
        try (Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void expiredEventsAreDeletedAndCountedAsDropped() {
        EventStore store = store(10_000);
        SQLiteDatabase db = store.getDatabase();
        event(db, "logs", 0, 1_000);
        event(db, "logs", 0, 6_999);
        event(db, "crash", 0, 2_000);
        event(db, "logs", 0, 7_000);
        // An existing drop count for logs, so the test can see that expiry adds to it rather than
        // overwriting it.
        store.recordDropped(5, metrics.LogReason.MESSAGE_TOO_OLD, "logs");

        // At a clock of 10,000 the expected counts fit a cutoff of 10,000 − 3,000 = 7,000: the
        // rows at 1,000, 2,000 and 6,999 are deleted and returned as 3, and the row at exactly
        // 7,000 stays. The two expired logs rows add to the earlier 5 to give 7, and crash starts
        // a count of 1.
        assertEquals(3, new ActionHandler(store, 19).run());
        assertEquals(1, count(db, "SELECT COUNT(*) FROM events"));
        assertEquals(7, count(db, "SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 'logs'"));
        assertEquals(1, count(db, "SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 'crash'"));
    }

    @Test
    public void metricsAreReadThenClearedAndStampedAndContextsRescheduled() {
        EventStore store = store(10_000);
        store.recordDropped(4, metrics.LogReason.MESSAGE_TOO_OLD, "logs");
        store.recordDropped(2, metrics.LogReason.MESSAGE_TOO_OLD, "crash");
        // Action 18 returns the recorded drops by source in recording order, with the window start
        // taken from the store's clock of 10,000.
        LogEventStats stats = (LogEventStats) new ActionHandler(store, 18).run();
        assertEquals(List.of("logs", "crash"), stats.sources);
        assertEquals(4L, (long) stats.dropped.get("logs").get(1));
        assertEquals(10_000, stats.windowStartMs);

        EventStore later = store(25_000);
        // Action 20 through a StoreHolder returns null, empties the drop table and stamps the
        // upload time from this store's clock of 25,000.
        assertNull(new ActionHandler(new StoreHolder(later), 20).run());
        SQLiteDatabase db = later.getDatabase();
        assertEquals(0, count(db, "SELECT COUNT(*) FROM log_event_dropped"));
        assertEquals(25_000, count(db, "SELECT last_metrics_upload_ms FROM global_log_event_state"));

        event(db, "logs", 15, 1);
        event(db, "bulk", 16, 1);
        Scheduler scheduler = new Scheduler();
        // Action 0 on a SyncWorker is expected to schedule one entry keyed transport/priority,
        // logs/15 with value 1, and nothing for the bulk event at priority 16.
        new ActionHandler(new SyncWorker(later, scheduler), 0).run();
        assertEquals(java.util.Map.of("logs/15", 1), scheduler.pending);
    }

    /**
     * Builds a task that is already complete with the given result.
     */
    private static PendingTask done(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Runs awaitRegistrationId expecting an IOException and returns its message.
     */
    private static String failure(PendingTask task) {
        ActionHandler handler = new ActionHandler(new GmsClient(), 0);
        return assertThrows(IOException.class, () -> handler.awaitRegistrationId(task)).getMessage();
    }

    @Test
    public void registrationReply() throws IOException {
        ActionHandler handler = new ActionHandler(new GmsClient(), 0);
        // A reply with a registration id or an unregistered key returns that value.
        assertEquals("token", handler.awaitRegistrationId(done(bundle("registration_id", "token"))));
        assertEquals("gone", handler.awaitRegistrationId(done(bundle("unregistered", "gone"))));
        // An error of RST is reported as INSTANCE_ID_RESET, other errors such as TOO_MANY pass
        // through unchanged, and a null or empty reply becomes SERVICE_NOT_AVAILABLE.
        assertEquals("INSTANCE_ID_RESET", failure(done(bundle("error", "RST"))));
        assertEquals("TOO_MANY", failure(done(bundle("error", "TOO_MANY"))));
        assertEquals("SERVICE_NOT_AVAILABLE", failure(done(null)));
        assertEquals("SERVICE_NOT_AVAILABLE", failure(done(new Bundle())));
        // A task with no result set counts as unfinished and is rejected with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> handler.awaitRegistrationId(new PendingTask()));

        PendingTask failed = done(null);
        // A task's exception takes precedence over its null result: a non-IO exception is wrapped
        // in TaskException, while an IOException surfaces with its own message.
        failed.exception = new IllegalStateException("boom");
        assertThrows(TaskException.class, () -> handler.awaitRegistrationId(failed));
        failed.exception = new IOException("offline");
        assertEquals("offline", failure(failed));
    }

    @Test
    public void imeContentGoesToTheView() {
        InputContentInfo info = new InputContentInfo(Uri.parse("content://images/1"),
                new ClipDescription("image", new String[]{"image/png"}), Uri.parse("https://link"));
        ClipDataBuilder content = new ClipDataBuilder(new InputConnectionHolder(info));
        View plain = new View(context);
        // A view with no receive-content listener refuses the commit, returning false.
        assertFalse(new ActionHandler(plain, 0).commitContent(content, 0, null));

        List<android.view.ContentInfo> received = new ArrayList<>();
        View receiver = new View(context);
        // Returning null tells the platform the listener consumed all of the content.
        receiver.setOnReceiveContentListener(new String[]{"image/*"}, (view, payload) -> {
            received.add(payload);
            return null;
        });
        Bundle extras = new Bundle();
        // The content must arrive as one clip item with the content URI, the link URI, source 2
        // and the original InputContentInfo under the androidx extra key; the caller's extras
        // bundle is left empty.
        assertTrue(new ActionHandler(receiver, 0).commitContent(content, 1, extras));
        assertEquals(Uri.parse("content://images/1"), received.get(0).getClip().getItemAt(0).getUri());
        assertEquals(Uri.parse("https://link"), received.get(0).getLinkUri());
        assertEquals(2, received.get(0).getSource());
        assertNotNull(received.get(0).getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertTrue(extras.isEmpty());
    }

    @Test
    public void codecMatchClampAndOpenHelper() {
        TrackFormat dolby = new TrackFormat("video/dolby-vision", 1920, 1080);
        // The dolby format matches an HEVC codec of equal size (1), but not AVC or a same-type
        // codec at a smaller size (0).
        assertEquals(1, new ActionHandler(dolby, 0).matches(new CodecInfo("video/hevc", 1920, 1080)));
        assertEquals(0, new ActionHandler(dolby, 0).matches(new CodecInfo("video/avc", 1920, 1080)));
        assertEquals(0, new ActionHandler(dolby, 0).matches(new CodecInfo("video/dolby-vision", 1280, 720)));

        ActionHandler clamp = new ActionHandler(new FlacStreamMetadata(1000, 500), 0);
        // The expected values show the input divided by 1,000 and capped one below the second
        // constructor value: 2,000,000 gives 2,000, capped to 499; 250,000 gives 250; and -5
        // floors at 0.
        assertEquals(499, clamp.clampPosition(2_000_000));
        assertEquals(250, clamp.clampPosition(250_000));
        assertEquals(0, clamp.clampPosition(-5));

        OpenHelperCallback schema = new OpenHelperCallback(1) {
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE work (id TEXT)");
            }

            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        ActionHandler factory = new ActionHandler(context, 0);
        // An empty database name is rejected; a named helper creates its file in the no-backup
        // directory once a writable database is opened.
        assertThrows(IllegalArgumentException.class, () -> factory.createOpenHelper(new OpenHelperConfig("", schema)));
        OpenHelper helper = factory.createOpenHelper(new OpenHelperConfig("work.db", schema));
        helper.getWritableDatabase().execSQL("INSERT INTO work VALUES ('a')");
        assertTrue(new File(context.getNoBackupFilesDir(), "work.db").exists());
    }

    @Test
    public void cancelAndInvokeForwardToTheirTargets() {
        Intent wakeful = new Intent().putExtra(IntentDispatcher.EXTRA_WAKEFUL, true);
        // Action 10 removes the wakeful extra, 11 marks the sender's completion complete, and 12
        // cancels the future; each is called with a null argument.
        new ActionHandler(wakeful, 10).onComplete(null);
        assertFalse(wakeful.hasExtra(IntentDispatcher.EXTRA_WAKEFUL));
        PendingSender sender = new PendingSender();
        new ActionHandler(sender, 11).onComplete(null);
        assertTrue(sender.completion.complete);
        // A one-hour delay keeps the future pending, so cancelling it succeeds.
        ScheduledFuture<?> future = Executors.newSingleThreadScheduledExecutor().schedule(() -> { }, 1, TimeUnit.HOURS);
        new ActionHandler(future, 12).onComplete(null);
        assertTrue(future.isCancelled());

        List<Object> got = new ArrayList<>();
        PlayerEventSink sink = new PlayerEventSink() {
            public void onMediaItem(MediaItem item) { got.add(item); }
            public void onItems(List items) { got.add(items); }
            public void onCues(CueGroup cues) { got.add(cues); }
            public void onTrackInfo(TrackInfo info) { got.add(info); }
        };
        MediaItem item = new MediaItem();
        List<Object> items = new ArrayList<>();
        CueGroup cues = new CueGroup();
        TrackInfo info = new TrackInfo();
        // Actions 23 to 28 each hand their target to one sink method; 27 unwraps the
        // PlaybackState's holder and passes the same MediaItem, so item appears twice in the
        // expected list.
        new ActionHandler(item, 23).invoke(sink);
        new ActionHandler(items, 25).invoke(sink);
        new ActionHandler(cues, 26).invoke(sink);
        new ActionHandler(new PlaybackState(new PlaybackState.Holder(item)), 27).invoke(sink);
        new ActionHandler(info, 28).invoke(sink);
        assertEquals(List.of(item, items, cues, item, info), got);
        RenderState state = new RenderState();
        // The five-argument constructor with a LoadData of type 4 must copy that type into the
        // RenderState on invoke.
        new ActionHandler(null, null, new LoadData(4), null, false).invoke(state);
        assertEquals(4, state.dataType);
    }
}
