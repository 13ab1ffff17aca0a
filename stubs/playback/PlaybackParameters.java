// Stand-in for the media player's value of a player's speed and pitch (a renderer, not rebuilt here).
package playback;

public class PlaybackParameters {
}
