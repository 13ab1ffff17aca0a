// Stand-in for the media player's value of a media item's metadata (a renderer, not rebuilt here).
package playback;

public class MediaMetadata {
}
