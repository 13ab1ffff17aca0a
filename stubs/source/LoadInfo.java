// Stand-in for the media player's value of a load's information (a renderer, not rebuilt here).
package source;

public class LoadInfo {
}
