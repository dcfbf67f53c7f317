package unnamed;

/** Adds one option value to a cache key digest. */
public interface CacheKeyWriter {
    void updateDigest(byte[] bytes, Object element, java.security.MessageDigest messageDigest);
}
