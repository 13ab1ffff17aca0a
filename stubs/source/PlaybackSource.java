// Stand-in for the media player's media source: the URI to play.
package source;

import android.net.Uri;

public class PlaybackSource {
    public final Uri uri;

    public PlaybackSource(Uri uri) {
        this.uri = uri;
    }
}
