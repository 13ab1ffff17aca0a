// Stand-in for a library's callback that does its work on the main thread when asked.
package callback;

public interface MainThreadCallback {
    void runOnMainThread();
}
