package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/** The outcome of a background crop: the saved Uri or the error, the bitmap and its sample size. */
public final class CropResult {
    public final Bitmap bitmap;
    public final Uri uri;
    /**
     * The outcome is in uri or error; bitmap and sampleSize come with either.
     */
    public final Exception error;
    public final int sampleSize;

    public CropResult(Bitmap bitmap, Uri uri, Exception error, int sampleSize) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.error = error;
        this.sampleSize = sampleSize;
    }
}
