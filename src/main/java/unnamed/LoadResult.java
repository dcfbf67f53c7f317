package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/** The outcome of a background image load: the bitmap with its sample size, rotation and flips, or the error. */
public final class LoadResult {
    public final Uri uri;
    public final Bitmap bitmap;
    public final int sampleSize;
    public final int degreesRotated;
    public final boolean flipHorizontally;
    public final boolean flipVertically;
    public final Exception error;

    /**
     * All fields are final, so a result is built once and afterwards only read.
     */
    public LoadResult(Uri uri, Bitmap bitmap, int sampleSize, int degreesRotated, boolean flipHorizontally, boolean flipVertically, Exception error) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
        this.degreesRotated = degreesRotated;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.error = error;
    }
}
