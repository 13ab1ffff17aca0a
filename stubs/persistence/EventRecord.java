// Stand-in for a logging library's view of the event store as the holder of the events.
package persistence;

public interface EventRecord {
}
