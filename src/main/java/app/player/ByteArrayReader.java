/*
 * Reads a big-endian 32-bit integer from a byte array and passes all seek setup values unchanged
 * to its base class.
 */
package app.player;

import com.google.android.gms.internal.ads.z_2;

import seek.Callback;
import seek.PositionSeeker;

public final class ByteArrayReader extends z_2 {
    /**
     * Needs offset+3 to be inside the array; bytes 0x00 0x00 0x01 0x02 give 258, and masking each
     * byte with 255 stops negative bytes from sign-extending.
     */
    public static int readIntBigEndian(int offset, byte[] bytes) {
        int byte0 = bytes[offset] & 255;
        int byte1 = bytes[offset + 1] & 255;
        int byte2 = bytes[offset + 2] & 255;
        int byte3 = bytes[offset + 3] & 255;
        return (byte0 << 24) | (byte1 << 16) | (byte2 << 8) | byte3;
    }

    public ByteArrayReader(Callback callback, PositionSeeker positionSeeker, long duration, long startTime, long endTime, long startPosition, long endPosition, int searchRange) {
        super(callback, positionSeeker, duration, startTime, endTime, startPosition, endPosition, searchRange);
    }
}
