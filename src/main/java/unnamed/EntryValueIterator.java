package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks the values of an entry iterator; the kind tells who made it. */
public class EntryValueIterator implements Iterator {
    public final Iterator<Map.Entry> entries;
    public final int kind;

    public EntryValueIterator(Iterator entries, int kind) {
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next().getValue();
    }

    @Override
    public void remove() {
        // Removes the whole entry of the last value returned; fails as the entry iterator does
        // when removal is unsupported.
        entries.remove();
    }
}
