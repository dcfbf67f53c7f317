package unnamed;

import android.graphics.Bitmap;

/** Bitmap scaling transforms. */
public final class BitmapTransforms {
    /** The bitmap scaled to fit inside width x height, keeping its aspect ratio. */
    public static Bitmap fitCenter(ResultSink pool, Bitmap bitmap, int width, int height) {
        // An exact size returns the same bitmap instance without a copy.
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        // The smaller ratio wins: 400x200 into 100x100 gives scale 0.25, so 100x50.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // At least 1 pixel, since a zero size makes createScaledBitmap throw.
        int targetWidth = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int targetHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
    }
}
