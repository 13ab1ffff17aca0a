// Stand-in for a logging library's upload scheduler: keeps the pending upload of each transport
// with its attempt number; a forced schedule replaces one already pending.
package scheduling;

import java.util.LinkedHashMap;
import java.util.Map;

import events.LogEventEntry;

public class Scheduler {
    public final Map<String, Integer> pending = new LinkedHashMap<>();

    public void schedule(LogEventEntry entry, int attempt, boolean force) {
        String key = entry.transportName + "/" + entry.priority;
        if (force || !pending.containsKey(key)) {
            pending.put(key, attempt);
        }
    }
}
