/*
 * Keeps SparseEntry values keyed by int in entries. getOrCreate returns the entry for a key,
 * storing a new empty one on first use, and entries must be assigned before it is called.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class SparseEntryMap {

    public SparseArray entries;
    public int count;
    public Set keys;

    public final SparseEntry getOrCreate(int key) {
        SparseArray entries = this.entries;
        SparseEntry entry = (SparseEntry) entries.get(key);

        if (entry == null) {
            entry = new SparseEntry();
            entries.put(key, entry);
        }

        return entry;
    }
}
