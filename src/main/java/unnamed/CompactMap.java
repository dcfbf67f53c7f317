package unnamed;

import androidx.collection.ArrayMap;

/** A map kept in arrays, for few entries. */
public final class CompactMap<K, V> extends ArrayMap<K, V> {
    public CompactMap(int capacity) {
        // The capacity is only initial room; the map grows past it.
        super(capacity);
    }
}
