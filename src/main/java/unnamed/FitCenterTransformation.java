package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BaseTransformation
{

    /**
     * These bytes form the cache digest key. Because equals and hashCode treat all instances
     * alike, every instance shares one cache identity.
     */
    public static final byte[] ID_BYTES;

    public FitCenterTransformation()
    {
    }

    @Override
    public final void updateDigest(MessageDigest messagedigest)
    {
        messagedigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(ResultSink resultsink, Bitmap bitmap, int i, int j)
    {
        return BitmapTransforms.fitCenter(resultsink, bitmap, i, j);
    }

    @Override
    public final boolean equals(Object obj)
    {
        return obj instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode()
    {
        // A constant hash stays consistent with equals, which returns true for any
        // FitCenterTransformation.
        return 0x5db7ce1d;
    }

    static 
    {
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Encodings.CHARSET);
    }
}
