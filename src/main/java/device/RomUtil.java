/*
 * Tells callers, from the device maker, which image-picker intent to use.
 */
package device;

import android.os.Build;

public class RomUtil {

    /** Xiaomi's ROM picks images through ACTION_GET_CONTENT rather than the document picker. */
    public static boolean shouldUseGetContent() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
