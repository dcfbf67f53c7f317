package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/** Values kept in one array, the first size of them in use. */
public final class CompactEntrySet implements Serializable {
    public Object[] values = new Object[0];
    public int size;

    /** Drops every value. */
    public void clearAll() {
        // Slots are nulled so dropped values can be collected; the array keeps its length.
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    public boolean containsValue(Object value) {
        for (int i = 0; i < size; i++) {
            // Objects.equals, so a null value matches a null slot.
            if (Objects.equals(values[i], value)) {
                return true;
            }
        }
        return false;
    }
}
