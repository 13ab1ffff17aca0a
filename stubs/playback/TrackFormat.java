// Stand-in for the media player's track format: MIME type and frame size.
package playback;

public class TrackFormat {
    public final String mimeType;
    public final int width, height;

    public TrackFormat(String mimeType, int width, int height) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
    }
}
