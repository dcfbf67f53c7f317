/*
 * Every element comes from one pass over the entry set; kind only picks what next() returns, and
 * any kind other than 0 or 1 yields the value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Walks a map's keys (kind 0), entries (kind 1) or values (kind 2). */
public class DelegateValueIterator implements Iterator {
    public final Iterator<Map.Entry> entries;
    public final int kind;

    public DelegateValueIterator(Map map, int kind) {
        this.entries = map.entrySet().iterator();
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = entries.next();
        return kind == 0 ? entry.getKey() : kind == 1 ? entry : entry.getValue();
    }

    @Override
    public void remove() {
        // Removes the last returned entry from the backing map, whatever the kind.
        entries.remove();
    }
}
