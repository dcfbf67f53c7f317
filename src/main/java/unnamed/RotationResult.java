package unnamed;

import android.graphics.Bitmap;

/** A bitmap with the rotation in degrees and the flips its EXIF orientation asks for. */
public final class RotationResult {
    public final Bitmap bitmap;
    /**
     * The rotation in degrees; the two flags say whether to mirror the bitmap as well.
     */
    public final int degrees;
    public final boolean flipHorizontally;
    public final boolean flipVertically;

    public RotationResult(Bitmap bitmap, int degrees, boolean flipHorizontally, boolean flipVertically) {
        this.bitmap = bitmap;
        this.degrees = degrees;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
    }
}
