package unnamed;

/** A loaded resource as the image engine holds it: the resource, its key, whether memory may cache
 * it, whether it may be recycled, and who hears of its release. */
public final class ActiveResource {
    public final DecodedResource resource;
    public final boolean cacheable;
    public final boolean recyclable;
    /**
     * ActiveResourceReference copies the key and cacheable flag when it wraps this object.
     */
    public final CacheKey key;
    public final ResourceListener listener;

    public ActiveResource(DecodedResource resource, boolean cacheable, boolean recyclable, CacheKey key, ResourceListener listener) {
        this.resource = resource;
        this.cacheable = cacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }
}
