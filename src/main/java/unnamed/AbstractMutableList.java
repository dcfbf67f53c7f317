package unnamed;

import java.util.AbstractList;

/** A list that can be frozen: once not mutable, changes throw. */
public abstract class AbstractMutableList extends AbstractList<Object> implements com.google.android.gms.internal.play_billing.zzgu {
    public boolean isMutable;

    public AbstractMutableList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    /**
     * Called before every change; a frozen list throws UnsupportedOperationException.
     */
    public void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
