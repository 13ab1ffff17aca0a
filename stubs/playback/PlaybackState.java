// Stand-in for the media player's playback info, which holds the current media item.
package playback;

public class PlaybackState {
    public static class Holder {
        public final PlayerListener listener;

        public Holder(PlayerListener listener) {
            this.listener = listener;
        }
    }

    public final Holder holder;

    public PlaybackState(Holder holder) {
        this.holder = holder;
    }
}
