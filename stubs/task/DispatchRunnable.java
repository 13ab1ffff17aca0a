// Stand-in for a library's main-thread hop: a value offered for a listener on any thread is
// handed to it when the runnable runs (kind 20, FLOAT_VALUE, on the main thread).
package task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.favourite.FloatListener;

public class DispatchRunnable implements Runnable {
    public static final int FLOAT_VALUE = 20;
    private static final Map<Object, Float> offered = new ConcurrentHashMap<>();

    private final Object target;
    private final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public static void offer(FloatListener listener, float value) {
        offered.put(listener, value);
    }

    @Override
    public void run() {
        Float value = offered.remove(target);
        if (kind == FLOAT_VALUE && value != null) {
            ((FloatListener) target).accept(value);
        }
    }
}
