// Stand-in for the media player's analytics state: the type of the data last loaded.
package analytics;

public class RenderState {
    public int dataType;
}
