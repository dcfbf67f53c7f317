package unnamed;

/** Told when an engine resource is no longer in use. */
public interface ResourceListener {
    /**
     * Receives the key the resource is cached under, together with the resource itself.
     */
    void onResourceReleased(CacheKey key, ActiveResource resource);
}
