// Stand-in for a task continuation (library internal) that reads a finished task's result.
package tasks;

import java.io.IOException;

public interface TaskListener {
    Object awaitRegistrationId(PendingTask task) throws IOException;
}
