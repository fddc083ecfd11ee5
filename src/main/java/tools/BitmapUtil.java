/*
 * Scales large bitmaps down and decodes drawable resources into bitmaps.
 */
package tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {
    private static final int MAX_SIDE = 1280;

    /** Scales the bitmap down so that its longer side is at most 1280 px. */
    public static Bitmap compress(Bitmap bitmap) {
        if (bitmap == null || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= MAX_SIDE) {
            return bitmap;
        }
        // Both sides use the same factor, which keeps the aspect ratio: 2560×1440 gives a factor
        // of 0.5 and 1280×720. Null and smaller bitmaps come back as the same object.
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    public Bitmap readBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
