// Stand-in for a codec's description (library internal): the MIME type it decodes and the largest
// frame it takes.
package codec;

import playback.TrackFormat;

public class CodecInfo {
    public final String name;
    public final int maxWidth, maxHeight;

    public CodecInfo(String name, int maxWidth, int maxHeight) {
        this.name = name;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /** True when the frame fits; with allowRotated, a frame that fits turned by 90 degrees does too. */
    public boolean isSupported(TrackFormat format, boolean allowRotated) {
        boolean fits = format.width <= maxWidth && format.height <= maxHeight;
        return fits || allowRotated && format.height <= maxWidth && format.width <= maxHeight;
    }
}
