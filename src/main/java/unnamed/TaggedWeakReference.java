/*
 * Holds a TrackedTarget only weakly, so it can still be collected, while keeping a strong
 * reference to an extra tag object beside it.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class TaggedWeakReference extends WeakReference {
    public final Object tag;

    public TaggedWeakReference(TrackedTarget referent, Object tag) {
        super(referent);
        this.tag = tag;
    }
}
