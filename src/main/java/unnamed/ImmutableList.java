package unnamed;

/** A read-only list view of a map's entries, from its source starting at an offset. */
public final class ImmutableList {
    public final Object map;
    public final Object source;
    /**
     * Where the view starts in source; nothing here checks it against the source's size.
     */
    public final int offset;

    public ImmutableList(Object map, Object source, int offset) {
        this.map = map;
        this.source = source;
        this.offset = offset;
    }
}
