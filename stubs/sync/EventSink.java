// Stand-in for a logging library's marker of an event-store operation.
package sync;

public interface EventSink {
}
