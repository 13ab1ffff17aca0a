// Stand-in for a task callback (library internal) run when a task is done.
package tasks;

public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
