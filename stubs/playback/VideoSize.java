// Stand-in for the media player's value of a video size report (a renderer, not rebuilt here).
package playback;

public class VideoSize {
}
