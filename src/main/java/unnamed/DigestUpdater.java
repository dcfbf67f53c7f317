package unnamed;

import java.security.MessageDigest;

/** Writes an option's key and value into a cache digest. */
public interface DigestUpdater {
    /**
     * Returns nothing: the key and value go into the given digest.
     */
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
