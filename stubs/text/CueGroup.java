// Stand-in for the media player's value of a group of subtitle cues (a renderer, not rebuilt here).
package text;

public class CueGroup {
}
