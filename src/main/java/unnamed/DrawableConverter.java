package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Turns drawables into bitmaps. */
public final class DrawableConverter {
    private DrawableConverter() {
    }

    /**
     * A bitmap drawable's own bitmap; any other drawable drawn at the asked size (its own size when
     * none is asked).
     */
    public static BitmapResult toBitmap(ResultSink pool, Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap, not a copy, so recycling it also affects the drawable.
            return new BitmapResult(null, ((BitmapDrawable) drawable).getBitmap());
        }
        // An ask of zero or less means the intrinsic size, which is -1 for drawables without one.
        int w = width > 0 ? width : drawable.getIntrinsicWidth();
        int h = height > 0 ? height : drawable.getIntrinsicHeight();
        // For example, a colour drawable with no size asked gives null.
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return new BitmapResult(null, bitmap);
    }
}
