// Stand-in for a logging library's metrics uploader, which holds the event store.
package scheduling;

public class StoreHolder {
    public final Object eventStore;

    public StoreHolder(Object eventStore) {
        this.eventStore = eventStore;
    }
}
