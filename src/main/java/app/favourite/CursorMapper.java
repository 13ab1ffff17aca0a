package app.favourite;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callbacks.Consumer;
import metrics.LogEventStats;
import persistence.EventStore;

/**
 * Builds the LogEventStats of the log_event_dropped rows (log_source, reason,
 * events_dropped_count): counts grouped by source in the map, the sources in the order first read,
 * and the window from the last metrics upload to now.
 */
public final class CursorMapper implements Consumer {
    public final EventStore eventStore;
    public final Map<String, Map<Integer, Long>> bySource;
    public final List<Object> sources;
    public final int kind;

    public CursorMapper(EventStore eventStore, Map bySource, List sources, int kind) {
        this.eventStore = eventStore;
        this.bySource = bySource;
        this.sources = sources;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            Map<Integer, Long> reasons = bySource.get(source);
            if (reasons == null) {
                reasons = new HashMap<>();
                bySource.put(source, reasons);
                sources.add(source);
            }
            reasons.put(cursor.getInt(1), cursor.getLong(2));
        }
        long windowStart = (Long) EventStore.readCursor(eventStore.getDatabase().rawQuery(
                "SELECT last_metrics_upload_ms FROM global_log_event_state", new String[0]), state -> {
            Cursor row = (Cursor) state;
            return row.moveToFirst() ? row.getLong(0) : 0L;
        });
        return new LogEventStats(sources, bySource, windowStart, eventStore.clock.getTime());
    }
}
