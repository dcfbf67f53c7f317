package unnamed;

/** Walks a delegating map's keys (kind 0), entries (kind 1) or values (kind 2). */
public final class FallbackValueIterator extends DelegateValueIterator {
    public FallbackValueIterator(DelegatingMap map, int kind) {
        // What each kind selects is decided by the superclass.
        super(map, kind);
    }
}
