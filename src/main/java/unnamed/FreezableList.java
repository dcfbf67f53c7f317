package unnamed;

import java.util.AbstractList;

/** A list that can be frozen: changes throw once it is no longer mutable. */
public abstract class FreezableList extends AbstractList<Object> {
    public boolean isMutable;

    public FreezableList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    /**
     * Call before any change; a frozen list throws and stays unchanged.
     */
    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
