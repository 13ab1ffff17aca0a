// Stand-in for a logging library's reasons for dropping events, stored by code.
package metrics;

public enum LogReason {
    MESSAGE_TOO_OLD(1);

    public final int code;

    LogReason(int code) {
        this.code = code;
    }
}
