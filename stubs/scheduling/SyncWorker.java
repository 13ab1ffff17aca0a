// Stand-in for a logging library's work initializer: the event store and the upload scheduler.
package scheduling;

public class SyncWorker {
    public final Object store;
    public final Scheduler scheduler;

    public SyncWorker(Object store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
