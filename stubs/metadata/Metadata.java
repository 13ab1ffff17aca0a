// Stand-in for the media player's value of timed metadata (a renderer, not rebuilt here).
package metadata;

public class Metadata {
}
