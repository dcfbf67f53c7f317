/*
 * Supplies maps on demand: each call to a() returns a new, empty TreeMap ordered by the comparator
 * fixed at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhap;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public final class TreeMapSupplier extends zzhap {
    public final Comparator comparator;

    public TreeMapSupplier(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public Map a() {
        return new TreeMap(comparator);
    }
}
