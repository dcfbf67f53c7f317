package unnamed;

/** The keys (offset 0) or values (offset 1) of a key/value array, read as a list. */
public final class ImmutableEntryList {
    /**
     * 0 reads the keys and 1 the values; nothing here checks it.
     */
    public final int offset;
    public final Object[] keyValues;

    public ImmutableEntryList(int offset, Object[] keyValues) {
        // Stored as given; nothing checks the offset against the array's length.
        this.offset = offset;
        this.keyValues = keyValues;
    }
}
