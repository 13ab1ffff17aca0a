// Stand-in for the media player's playback info, which holds the current media item.
package playback;

public class PlaybackState {
    public static class Holder {
        public final MediaItem mediaItem;

        public Holder(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }
    }

    public final Holder holder;

    public PlaybackState(Holder holder) {
        this.holder = holder;
    }
}
