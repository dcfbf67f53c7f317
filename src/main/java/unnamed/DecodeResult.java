package unnamed;

import android.graphics.Bitmap;

/** The outcome of a decode: its sample size code, and the bitmap decoded (null when not kept). */
public final class DecodeResult {
    public final int code;
    public final Bitmap bitmap;

    /**
     * Keeps no bitmap: only the code is reported, and bitmap is null.
     */
    public DecodeResult(int code) {
        this(null, code);
    }

    public DecodeResult(Bitmap bitmap, int code) {
        this.bitmap = bitmap;
        this.code = code;
    }
}
