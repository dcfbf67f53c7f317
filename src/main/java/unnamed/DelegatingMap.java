package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map that keeps its entries in a delegate map. */
public class DelegatingMap extends AbstractMap implements Serializable {
    /**
     * Linked, so entries iterate in insertion order; every call goes to whichever map is set now.
     */
    public Map delegate = new LinkedHashMap();

    /** The map holding the entries, or null when there is none. */
    public Map delegate() {
        return delegate;
    }

    /** The delegate, read where a fallback map is meant. */
    public Map fallbackDelegate() {
        return delegate;
    }

    @Override
    public Set<Map.Entry> entrySet() {
        return delegate.entrySet();
    }

    @Override
    public Object put(Object key, Object value) {
        // AbstractMap works through entrySet, so get, size and remove all see the delegate.
        return delegate.put(key, value);
    }
}
