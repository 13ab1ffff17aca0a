// Stand-in for a messaging library's pending send: the task that completes when it is done.
package dispatch;

import tasks.PendingTask;

public class PendingSender {
    public final PendingTask completion = new PendingTask();
}
