/*
 * A view of length elements of a base zzdv, starting at offset. get and subList check their
 * indexes against length and then shift them by offset. Nested sublists are made on the base
 * itself, so offsets do not pile up. d() returns whatever the base's d() returns.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzdj;
import com.google.android.gms.internal.consent_sdk.zzdv;

public final class SubList extends zzdv {
    public final zzdv base;
    /**
     * transient, so default Java serialization skips these fields.
     */
    public final transient int length;
    public final transient int offset;

    public SubList(zzdv base, int offset, int length) {
        super();
        this.base = base;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int b() {
        // With base.c() at 2, offset 3 and length 4, c() gives 5 and b() gives 9.
        return this.base.c() + this.offset + this.length;
    }

    @Override
    public final int c() {
        return this.base.c() + this.offset;
    }

    @Override
    public final Object[] d() {
        return this.base.d();
    }

    @Override
    public final Object get(int i) {
        zzdj.zza(i, this.length, "index");
        // The index checked against length is shifted by offset before reading the base: with
        // offset 3, get(0) reads base index 3.
        return this.base.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final zzdv subList(int fromIndex, int toIndex) {
        zzdj.zzc(fromIndex, toIndex, this.length);
        zzdv base = this.base;
        int offset = this.offset;
        // The bounds are shifted by this view's offset and the call goes to the base: offset 3
        // with subList(1, 2) asks the base for 4 to 5.
        return base.subList(fromIndex + offset, toIndex + offset);
    }
}
