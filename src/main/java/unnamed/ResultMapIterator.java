package unnamed;

/** Walks a result map's keys (kind 0), entries (kind 1) or values (kind 2). */
public final class ResultMapIterator extends DelegateValueIterator {
    /**
     * The kind picks what is walked: 0 keys, 1 entries, 2 values.
     */
    public ResultMapIterator(ResultMap map, int kind) {
        super(map, kind);
    }
}
