// Stand-in for the media player's utilities: the platform's API level.
package util;

import android.os.Build;

public class MathUtils {
    public static final int version = Build.VERSION.SDK_INT;
}
