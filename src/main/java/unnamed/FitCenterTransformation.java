/*
 * Bitmap transformation that delegates to BitmapTransforms.fitCenter. Equality, hash and digest
 * all use one fixed identity, so every instance counts as the same transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BaseTransformation
{

    public static final byte[] ID_BYTES;

    public FitCenterTransformation()
    {
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest)
    {
        // Writes only the fixed ID bytes, so all instances give the same cache-key digest.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(ResultSink pool, Bitmap bitmap, int width, int height)
    {
        return BitmapTransforms.fitCenter(pool, bitmap, width, height);
    }

    @Override
    public final boolean equals(Object other)
    {
        return other instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode()
    {
        // Fixed constant, so equal instances always share a hash.
        return 0x5db7ce1d;
    }

    static 
    {
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Encodings.CHARSET);
    }
}
