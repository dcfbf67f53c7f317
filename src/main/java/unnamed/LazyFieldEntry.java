/*
 * Wraps a map entry whose values are zzqz objects. It forwards getKey unchanged. setValue accepts
 * only a zzrq. It passes that value to the stored zzqz's zzc and returns the result.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzqz;
import com.google.android.gms.internal.consent_sdk.zzrq;

import java.util.Map;

public final class LazyFieldEntry implements Map.Entry {
    public final Map.Entry entry;

    public LazyFieldEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        // Only an absent value can be read here; a present one fails with a NullPointerException.
        if ((zzqz) this.entry.getValue() != null) {
            throw null;
        }
        return null;
    }

    @Override
    public final Object setValue(Object value) {
        // The cast of the stored value assumes it is a zzqz. Any value that is not a zzrq goes to
        // ContractChecks.illegalArgument instead.
        if (value instanceof zzrq) {
            return ((zzqz) this.entry.getValue()).zzc((zzrq) value);
        }
        // The null below is returned only if that call returns normally.
        ContractChecks.illegalArgument("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        return null;
    }
}
