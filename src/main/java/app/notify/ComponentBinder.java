/*
 * Immutable pair of a ComponentName and an IBinder, both final and assigned once in the
 * constructor.
 */
package app.notify;

import android.content.ComponentName;
import android.os.IBinder;

public final class ComponentBinder {
    public final IBinder binder;
    public final ComponentName componentName;

    public ComponentBinder(ComponentName componentName, IBinder iBinder) {
        this.componentName = componentName;
        this.binder = iBinder;
    }
}
