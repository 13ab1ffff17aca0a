// Stand-in for a logging library's event store: events, drop counters and the last metrics upload
// time in one SQLite database.
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import callbacks.Consumer;
import events.LogEventEntry;
import filters.EntryPredicate;
import metrics.LogReason;

public class EventStore extends SQLiteOpenHelper {
    public interface Clock {
        long getTime();
    }

    public static class Config {
        /** Events older than this many milliseconds expire. */
        public final long cleanUpAge;

        public Config(long cleanUpAge) {
            this.cleanUpAge = cleanUpAge;
        }
    }

    public final Clock clock;
    public final Config config;

    public EventStore(Context context, String name, Clock clock, Config config) {
        super(context, name, null, 1);
        this.clock = clock;
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL DEFAULT 0, timestamp_ms INTEGER NOT NULL, payload BLOB)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.getTime()});
    }

    /**
     * Does nothing in this stub, while the logging library's store migrates its schema step by
     * step; since the version is fixed at 1, this method is not reached on an existing database.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Applies the function to the cursor and closes it. */
    public static Object readCursor(Cursor cursor, Consumer function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the events dropped from logSource for reason. */
    public void recordDropped(long count, LogReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        SQLiteStatement update = db.compileStatement("UPDATE log_event_dropped"
                + " SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, logSource);
        update.bindLong(3, reason.code);
        if (update.executeUpdateDelete() == 0) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.code);
            values.put("events_dropped_count", count);
            db.insertOrThrow("log_event_dropped", null, values);
        }
    }

    /** The transports that hold events, one entry per transport and priority, that match. */
    public Iterable<LogEventEntry> loadMatching(EntryPredicate predicate) {
        List<LogEventEntry> entries = new ArrayList<>();
        try (Cursor cursor = getDatabase().rawQuery(
                "SELECT DISTINCT transport_name, priority FROM events ORDER BY transport_name, priority", null)) {
            while (cursor.moveToNext()) {
                LogEventEntry entry = new LogEventEntry(cursor.getString(0), cursor.getInt(1));
                if (predicate.test(entry)) {
                    entries.add(entry);
                }
            }
        }
        return entries;
    }
}
