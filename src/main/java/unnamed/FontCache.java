package unnamed;

/** A least-recently-used cache of typefaces by key. */
public class FontCache extends android.util.LruCache<Object, Object> {
    public FontCache(int maxSize) {
        // maxSize counts entries, since sizeOf is not overridden.
        super(maxSize);
    }
}
