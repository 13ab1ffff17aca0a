// Stand-in for the media player's value of a player's media item (a renderer, not rebuilt here).
package playback;

public class MediaItem {
}
