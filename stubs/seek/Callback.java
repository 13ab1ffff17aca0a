// Stand-in for a seeker's callback (library internal): maps a time to a clamped position.
package seek;

public interface Callback {
    long clampPosition(long timeUs);
}
