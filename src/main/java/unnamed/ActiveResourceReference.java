package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to an active resource that keeps its key and, when memory may cache it, the
 * resource itself, so it can be cached again once the reference is cleared. */
public final class ActiveResourceReference extends WeakReference<ActiveResource> {
    public final CacheKey key;
    public final boolean cacheable;
    public DecodedResource resource;

    public ActiveResourceReference(CacheKey key, ActiveResource referent, ReferenceQueue<? super ActiveResource> queue) {
        super(referent, queue);
        // The key and flag are copied out because the referent may be cleared before the queue is
        // processed.
        this.key = key;
        this.cacheable = referent.cacheable;
        // A resource that may not be cached is not held strongly, so only the weak reference keeps
        // it.
        this.resource = referent.cacheable ? referent.resource : null;
    }
}
