package unnamed;

import java.util.Iterator;

/** Walks the values of an entry iterator. */
public final class MapValueIterator extends EntryValueIterator {
    public MapValueIterator(Iterator entries) {
        // Each entry's value is handed out as the iterator walks.
        super(entries, 6);
    }
}
