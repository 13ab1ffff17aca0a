// Stand-in for a task library's task: state, exception and result, all guarded by lock.
package tasks;

public class PendingTask {
    public final Object lock = new Object();
    public boolean complete, canceled;
    public Exception exception;
    public Object result;

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            complete = true;
        }
    }

}
