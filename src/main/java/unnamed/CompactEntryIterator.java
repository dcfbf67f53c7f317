/*
 * Yields set.values[0] through set.values[size - 1] and reads size on every call, so values added
 * or cleared during a walk change what is left to visit.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the values of a CompactEntrySet in order. */
public final class CompactEntryIterator implements Iterator {
    public final CompactEntrySet set;
    private int index;

    public CompactEntryIterator(CompactEntrySet set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        return index < set.size;
    }

    @Override
    public Object next() {
        // Calling next past the end throws, as Iterator requires; remove keeps Iterator's default,
        // which is unsupported.
        if (index >= set.size) {
            throw new NoSuchElementException();
        }
        return set.values[index++];
    }
}
