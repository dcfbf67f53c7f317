/*
 * Presents the values of one of several map types as a collection, and kind chooses both the
 * backing type and how each operation is served. Kinds 0, 1 and 5 iterate a delegate map's values
 * when one exists and otherwise use a custom iterator. Kinds 2, 3 and 6 wrap a BackingMap:
 * removals first try AbstractCollection's iterator-based path and, if that iterator refuses, find
 * the matching keys and remove them from the map. Kind 4 wraps a CompactEntrySet. clear and the
 * fallback removals change the backing object directly.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzh;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zze;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MapCollectionView extends AbstractCollection {
    // Selects which backing type this view wraps.
    public final int kind;
    /**
     * Holds a Serializable or an AbstractMap, depending on which constructor was used; each method
     * casts it to the type its kind expects.
     */
    public final Object backing;

    /**
     * Any kind without its own case falls to the default branches, which treat backing as a
     * BackingMap.
     */
    public MapCollectionView(int kind, Serializable serializable) {
        this.kind = kind;
        this.backing = serializable;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        // Kinds 0 and 1 clear the same DelegatingMap. Kind 4 uses clearAll, and kind 6 or any
        // unknown kind goes to the default branch.
        switch (this.kind) {
            case 0:
                ((DelegatingMap) this.backing).clear();
                return;
            case 1:
                ((DelegatingMap) this.backing).clear();
                return;
            case 2:
                ((BackingMap) this.backing).clear();
                return;
            case 3:
                ((BackingMap) this.backing).clear();
                return;
            case 4:
                ((CompactEntrySet) this.backing).clearAll();
                return;
            case 5:
                ((ResultMap) this.backing).clear();
                return;
            default:
                ((BackingMap) this.backing).clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean contains(Object value) {
        // Kinds 2, 3, 4 and 6 pass the question to the backing's containsValue. Kinds 0, 1 and 5
        // use AbstractCollection.contains, which walks iterator() and compares each value.
        switch (this.kind) {
            case 2:
                return ((BackingMap) this.backing).containsValue(value);
            case 3:
                return ((BackingMap) this.backing).containsValue(value);
            case 4:
                return ((CompactEntrySet) this.backing).containsValue(value);
            case 6:
                return ((BackingMap) this.backing).containsValue(value);
            default:
                return super.contains(value);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean isEmpty() {
        // Kinds without a case here fall to AbstractCollection.isEmpty, which checks whether
        // size() is 0.
        switch (this.kind) {
            case 2:
                return ((BackingMap) this.backing).isEmpty();
            case 3:
                return ((BackingMap) this.backing).isEmpty();
            case 6:
                return ((BackingMap) this.backing).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                DelegatingMap delegatingMap = (DelegatingMap) this.backing;
                Map delegate = delegatingMap.delegate();
                // If the delegate map exists, its own values are iterated; if not, a
                // DelegateValueIterator walks the DelegatingMap with the fixed argument 2.
                return delegate != null ? delegate.values().iterator() : new DelegateValueIterator(delegatingMap, 2);
            case 1:
                DelegatingMap fallbackMap = (DelegatingMap) this.backing;
                Map fallback = fallbackMap.fallbackDelegate();
                // Works like kind 0 but uses fallbackDelegate and a FallbackValueIterator.
                return fallback != null ? fallback.values().iterator() : new FallbackValueIterator(fallbackMap, 2);
            case 2:
                // Kinds 2 and 3 both wrap the entry iterator; only the second argument tells them
                // apart.
                return new EntryValueIterator(((BackingMap) this.backing).entrySet().iterator(), 0);
            case 3:
                return new EntryValueIterator(((BackingMap) this.backing).entrySet().iterator(), 1);
            case 4:
                // The iterator reads the CompactEntrySet directly rather than going through a map.
                return new CompactEntryIterator((CompactEntrySet) this.backing);
            case 5:
                ResultMap resultMap = (ResultMap) this.backing;
                Map resultDelegate = resultMap.delegate();
                return resultDelegate != null ? resultDelegate.values().iterator() : new ResultMapIterator(resultMap, 2);
            default:
                // The default branch, kind 6 included, wraps the entry iterator in a
                // MapValueIterator.
                return new MapValueIterator(((BackingMap) this.backing).entrySet().iterator());
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean remove(Object value) {
        boolean removed = false;
        switch (this.kind) {
            case 2:
                BackingMap backingMap = (BackingMap) this.backing;
                try {
                    // First tries AbstractCollection.remove, which finds the value through
                    // iterator() and removes it with that iterator. If the iterator throws
                    // UnsupportedOperationException, the entries are scanned instead.
                    removed = super.remove(value);
                } catch (UnsupportedOperationException e) {
                    for (Map.Entry entry : (Set<Map.Entry>) backingMap.entrySet()) {
                        // Only the first entry with a matching value is removed: for {a: 1, b: 1},
                        // remove(1) deletes one key. Values are compared with zzh.zza here,
                        // zze.zza for kind 3 and Objects.equals for kind 6.
                        if (zzh.zza(value, entry.getValue())) {
                            // The loop breaks right after removing, so the entry set is not
                            // iterated again after the map has changed.
                            backingMap.remove(entry.getKey());
                            removed = true;
                            break;
                        }
                    }
                }
                return removed;
            case 3:
                BackingMap backingMap2 = (BackingMap) this.backing;
                try {
                    removed = super.remove(value);
                } catch (UnsupportedOperationException e) {
                    for (Map.Entry entry : (Set<Map.Entry>) backingMap2.entrySet()) {
                        if (zze.zza(value, entry.getValue())) {
                            backingMap2.remove(entry.getKey());
                            removed = true;
                            break;
                        }
                    }
                }
                return removed;
            case 6:
                try {
                    removed = super.remove(value);
                } catch (UnsupportedOperationException e) {
                    // Kind 6 casts backing only inside the fallback, but otherwise works like
                    // kinds 2 and 3.
                    BackingMap backingMap3 = (BackingMap) this.backing;
                    for (Map.Entry entry : (Set<Map.Entry>) backingMap3.entrySet()) {
                        if (Objects.equals(value, entry.getValue())) {
                            backingMap3.remove(entry.getKey());
                            removed = true;
                            break;
                        }
                    }
                }
                return removed;
            default:
                // Other kinds rely only on AbstractCollection.remove through their own iterators.
                return super.remove(value);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 2:
                BackingMap backingMap = (BackingMap) this.backing;
                try {
                    // A null collection throws NullPointerException before any work is done, so it
                    // never reaches the fallback.
                    if (collection == null) {
                        throw null;
                    }
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException e) {
                    // Keys are collected first and removed in one call afterwards, so the entry
                    // set is not changed while it is being iterated. Every entry whose value is in
                    // the collection goes: {a: 1, b: 1, c: 2} with [1] removes a and b.
                    HashSet keysToRemove = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) backingMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            keysToRemove.add(entry.getKey());
                        }
                    }
                    // Returns whether the key set changed, which is true when at least one key was
                    // collected.
                    return backingMap.keySet().removeAll(keysToRemove);
                }
            case 3:
                BackingMap backingMap2 = (BackingMap) this.backing;
                try {
                    if (collection == null) {
                        throw null;
                    }
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException e) {
                    HashSet keysToRemove = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) backingMap2.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            keysToRemove.add(entry.getKey());
                        }
                    }
                    return backingMap2.keySet().removeAll(keysToRemove);
                }
            case 6:
                try {
                    if (collection == null) {
                        throw null;
                    }
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException e) {
                    HashSet keysToRemove = new HashSet();
                    BackingMap backingMap3 = (BackingMap) this.backing;
                    for (Map.Entry entry : (Set<Map.Entry>) backingMap3.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            keysToRemove.add(entry.getKey());
                        }
                    }
                    return backingMap3.keySet().removeAll(keysToRemove);
                }
            default:
                // Kinds 0, 1, 4 and 5 use AbstractCollection.removeAll, which removes through
                // their iterators.
                return super.removeAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 2:
                BackingMap backingMap = (BackingMap) this.backing;
                try {
                    if (collection == null) {
                        throw null;
                    }
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException e) {
                    // Collects the keys whose value is in the collection. retainAll on the key set
                    // then drops every other entry: {a: 1, b: 2} with [1] keeps only a.
                    HashSet keysToKeep = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) backingMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            keysToKeep.add(entry.getKey());
                        }
                    }
                    // Returns true when at least one entry was dropped, and false for an empty
                    // map.
                    return backingMap.keySet().retainAll(keysToKeep);
                }
            case 3:
                BackingMap backingMap2 = (BackingMap) this.backing;
                try {
                    if (collection == null) {
                        throw null;
                    }
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException e) {
                    HashSet keysToKeep = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) backingMap2.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            keysToKeep.add(entry.getKey());
                        }
                    }
                    return backingMap2.keySet().retainAll(keysToKeep);
                }
            case 6:
                try {
                    if (collection == null) {
                        throw null;
                    }
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException e) {
                    HashSet keysToKeep = new HashSet();
                    BackingMap backingMap3 = (BackingMap) this.backing;
                    for (Map.Entry entry : (Set<Map.Entry>) backingMap3.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            keysToKeep.add(entry.getKey());
                        }
                    }
                    return backingMap3.keySet().retainAll(keysToKeep);
                }
            default:
                // The remaining kinds use AbstractCollection.retainAll through their iterators.
                return super.retainAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Kinds 2, 3 and the default branch read the size of the entries field directly instead of
        // going through entrySet; kind 4 reads its size field.
        switch (this.kind) {
            case 0:
                return ((DelegatingMap) this.backing).size();
            case 1:
                return ((DelegatingMap) this.backing).size();
            case 2:
                return ((BackingMap) this.backing).entries.size();
            case 3:
                return ((BackingMap) this.backing).entries.size();
            case 4:
                return ((CompactEntrySet) this.backing).size;
            case 5:
                return ((ResultMap) this.backing).size();
            default:
                return ((BackingMap) this.backing).entries.size();
        }
    }

    /**
     * Stores the AbstractMap as backing, for the kinds that cast it to a map type.
     */
    public MapCollectionView(AbstractMap abstractMap, int kind) {
        this.kind = kind;
        this.backing = abstractMap;
    }
}
