package unnamed;

import com.google.android.gms.internal.measurement.zzkc;

/** Makes a message's list fields immutable and merges them from another message. */
public abstract class FieldCopier {
    /**
     * offset locates the list field within the message.
     */
    public abstract void makeImmutable(long offset, Object message);

    public abstract void mergeLists(zzkc target, Object source, long offset);
}
