// Stand-in for a library's listener event: invoked once for each listener.
package util;

public interface Invokable {
    void invoke(Object listener);
}
