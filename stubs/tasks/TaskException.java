// Stand-in for a task library's wrapper of a failed task's exception.
package tasks;

public class TaskException extends RuntimeException {
    public TaskException(Exception cause) {
        super(cause);
    }
}
