/*
 * Mutable state kept for one component. Only componentName is fixed; callback, bound, pendingTasks
 * and retryCount start as null, false, empty and zero, and callers change them.
 */
package app.notify;

import android.content.ComponentName;

import service.ServiceCallback;

import java.util.ArrayDeque;

public final class ListenerRecord {
    public final ComponentName componentName;
    public ServiceCallback callback;
    public boolean bound = false;
    public final ArrayDeque pendingTasks = new ArrayDeque();
    public int retryCount = 0;

    public ListenerRecord(ComponentName componentName) {
        this.componentName = componentName;
    }
}
