// Stand-in for a logging library's client metrics: the events dropped by log source and reason
// since the last metrics upload.
package metrics;

import java.util.List;
import java.util.Map;

public class LogEventStats {
    /** The log sources in the order first read. */
    public final List<Object> sources;
    /** Log source to reason code to events dropped. */
    public final Map<String, Map<Integer, Long>> dropped;
    public final long windowStartMs, windowEndMs;

    public LogEventStats(List<Object> sources, Map<String, Map<Integer, Long>> dropped, long windowStartMs, long windowEndMs) {
        this.sources = sources;
        this.dropped = dropped;
        this.windowStartMs = windowStartMs;
        this.windowEndMs = windowEndMs;
    }
}
