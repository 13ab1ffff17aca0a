// Stand-in for codec selection's helpers (library internal): the MIME type that a decoder of
// another type can also play.
package codec;

import playback.TrackFormat;

public class ProfileFilter {
    /** Dolby Vision plays on an HEVC decoder, E-AC-3 JOC on an E-AC-3 one; other types have none. */
    public static String alternativeMimeType(TrackFormat format) {
        if ("video/dolby-vision".equals(format.mimeType)) {
            return "video/hevc";
        }
        if ("audio/eac3-joc".equals(format.mimeType)) {
            return "audio/eac3";
        }
        return null;
    }
}
