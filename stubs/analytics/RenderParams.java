// Stand-in for the media player's value of an analytics event's time (a renderer, not rebuilt here).
package analytics;

public class RenderParams {
}
