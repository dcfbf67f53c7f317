package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map kept in its entries map; its views go through that map. */
public class BackingMap extends AbstractMap implements Serializable {
    /**
     * A LinkedHashMap keeps insertion order, so views iterate in the order keys were first put.
     */
    public final Map entries = new LinkedHashMap();

    @Override
    public Set<Map.Entry> entrySet() {
        return entries.entrySet();
    }

    @Override
    public Object put(Object key, Object value) {
        return entries.put(key, value);
    }
}
