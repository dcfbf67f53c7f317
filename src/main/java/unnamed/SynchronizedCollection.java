package unnamed;

import java.util.Collection;

/** A collection wrapped around a delegate, told when its first element is added. */
public class SynchronizedCollection {
    public Collection<Object> delegate;

    public boolean isEmpty() {
        // delegate must be set first; it is read directly.
        return delegate.isEmpty();
    }

    /**
     * Does nothing here.
     */
    public void onFirstElementAdded() {
    }
}
