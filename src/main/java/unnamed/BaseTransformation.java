package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/** A bitmap transformation: a key written into the cache digest and the transform itself. */
public abstract class BaseTransformation {
    /**
     * Writes this transformation's key into the digest used as the cache key.
     */
    public abstract void updateDigest(MessageDigest messageDigest);

    public abstract Bitmap transform(ResultSink pool, Bitmap bitmap, int width, int height);
}
