// Stand-in for a logging library's filter of transport contexts: those of at most a priority.
package filters;

import events.LogEventEntry;

public class EntryPredicate {
    public final int maxPriority;

    public EntryPredicate(int maxPriority) {
        this.maxPriority = maxPriority;
    }

    public boolean test(LogEventEntry entry) {
        return entry.priority <= maxPriority;
    }
}
