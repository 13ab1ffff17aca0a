// Stand-in for a logging library's transport context: a transport and a priority.
package events;

public class LogEventEntry {
    public final String transportName;
    public final int priority;

    public LogEventEntry(String transportName, int priority) {
        this.transportName = transportName;
        this.priority = priority;
    }
}
