// Stand-in for the media player's value of a player's track information (a renderer, not rebuilt here).
package tracks;

public class TrackInfo {
}
