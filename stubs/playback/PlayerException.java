// Stand-in for the media player's playback error (a renderer, not rebuilt here).
package playback;

public class PlayerException extends Exception {
    public PlayerException(Throwable cause) {
        super("Source error: " + cause.getMessage(), cause);
    }
}
