// Stand-in for the media player's value of a playback position (a renderer, not rebuilt here).
package playback;

public class PositionInfo {
}
