/*
 * ListIterator over the owner collection's delegate list, built on BaseSyncIterator. Each
 * operation calls validateIterator() and then forwards to the delegate list iterator. add also
 * tells the owner when it inserted into an empty collection.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class SynchronizedListIterator extends BaseSyncIterator implements ListIterator {
    public final SynchronizedCollection owner;

    /**
     * Starts at index using the delegate's own listIterator, so the delegate must be a List or the
     * cast fails.
     */
    public SynchronizedListIterator(SynchronizedCollection collection, int index) {
        super(collection, ((List) collection.delegate).listIterator(index), (byte) 0);
        this.owner = collection;
    }

    /**
     * Unlike the indexed constructor, this one passes no delegate iterator to the superclass.
     */
    public SynchronizedListIterator(SynchronizedCollection collection) {
        super(collection, (byte) 0);
        this.owner = collection;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void add(Object element) {
        SynchronizedCollection owner = this.owner;
        // Emptiness is sampled before the insert, because checking afterward would see the new
        // element and onFirstElementAdded would not be called.
        boolean isEmpty = owner.isEmpty();
        validateIterator();
        ((ListIterator) this.delegateIterator).add(element);
        if (isEmpty) {
            owner.onFirstElementAdded();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).previousIndex();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void set(Object element) {
        validateIterator();
        ((ListIterator) this.delegateIterator).set(element);
    }
}
