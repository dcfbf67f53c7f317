package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The timeline's thumbnails by second, bounded by their bytes. */
public final class BitmapCache extends LruCache<Integer, Bitmap> {
    public BitmapCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(Integer key, Bitmap value) {
        // Sized by bytes, so maxBytes caps total bitmap memory, not the count.
        return value.getByteCount();
    }
}
