// Stand-in for the media player's value of a player's tracks (a renderer, not rebuilt here).
package playback;

public class Tracks {
}
