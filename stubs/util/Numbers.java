// Stand-in for a library's number helpers.
package util;

public class Numbers {
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
