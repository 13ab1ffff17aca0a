// Stand-in for a logging library's view of the event store as the owner of the drop counters.
package persistence;

public interface StoreOwner {
}
