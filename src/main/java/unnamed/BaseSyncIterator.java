/*
 * Wraps an iterator over a synchronized collection's delegate and fails fast if the collection's
 * delegate field is replaced after the iterator was made. The delegate seen at construction is
 * kept and compared by identity before each hasNext and next.
 */
package unnamed;

import java.util.Iterator;

/** An iterator over a synchronized collection's delegate that checks the delegate has not been replaced. */
public class BaseSyncIterator implements Iterator {
    public final SynchronizedCollection collection;
    public final Iterator<?> delegateIterator;
    public final Object originalDelegate;

    public BaseSyncIterator(SynchronizedCollection collection, Iterator<?> delegateIterator, byte unused) {
        this.collection = collection;
        this.delegateIterator = delegateIterator;
        this.originalDelegate = collection.delegate;
    }

    public BaseSyncIterator(SynchronizedCollection collection, byte unused) {
        this(collection, collection.delegate.iterator(), unused);
    }

    public void validateIterator() {
        // This is an identity check, so any different delegate object throws
        // ConcurrentModificationException, even one with equal contents.
        if (collection.delegate != originalDelegate) {
            throw new java.util.ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        validateIterator();
        return delegateIterator.hasNext();
    }

    @Override
    public Object next() {
        validateIterator();
        return delegateIterator.next();
    }

    @Override
    public void remove() {
        delegateIterator.remove();
    }
}
