// Stand-in for the media player's query of the commands it takes now.
package base;

public interface PlayerCommandAvailability {
    boolean isCommandAvailable(int command);
}
