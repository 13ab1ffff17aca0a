// Stand-in for the media player's value of the device a player plays on (a renderer, not rebuilt here).
package playback;

public class DeviceInfo {
}
