package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/** The outcome of an image crop: the bitmap and where it was written, or the error; with a sample size. */
public final class ImageResult {
    public final Bitmap bitmap;
    public final Uri uri;
    public final Throwable error;
    public final int sampleSize;

    public ImageResult(Bitmap bitmap, Uri uri, Throwable error, int sampleSize) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.error = error;
        this.sampleSize = sampleSize;
    }
}
