// Stand-in for the media player's value of the media a player holds (a renderer, not rebuilt here).
package playback;

public class Timeline {
}
