/*
 * Abstract base that combines Binder with the ServiceCallback interface; subclasses supply the
 * behaviour.
 */
package app.notify;

import android.os.Binder;

import service.ServiceCallback;

public abstract class NotificationServiceStub
        extends Binder
        implements ServiceCallback {

    public static final int NONE = 0;
}
