package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes image streams into bitmaps. */
public final class BitmapDownsampler {
    public final Object headerParsers;
    public final ByteArrayPool arrayPool;

    public BitmapDownsampler(Object headerParsers, ByteArrayPool arrayPool) {
        this.headerParsers = headerParsers;
        this.arrayPool = arrayPool;
    }

    /** The reader's image as a bitmap, or null when it holds no image. */
    public BitmapResult decode(ReaderRegistry reader, int width, int height, DecodeOptions options, DecodeCallbacks callbacks) {
        // Width, height, options and callbacks are ignored, and the image decodes at full size.
        // When decodeStream gives null, the result is null.
        Bitmap bitmap = BitmapFactory.decodeStream(reader.stream);
        return bitmap == null ? null : new BitmapResult(null, bitmap);
    }
}
