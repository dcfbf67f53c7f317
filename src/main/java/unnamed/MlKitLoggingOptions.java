/*
 * Immutable value holding a library name, a firelog event type and a firelog flag, exposed through
 * the zza, zzb and zzc accessors. equals compares against any zztd through those accessors.
 * hashCode follows the same three fields.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zztd;

public final class MlKitLoggingOptions extends zztd {
    public final boolean enableFirelog;
    public final int firelogEventType;
    public final String libraryName;

    /**
     * libraryName must be non-null, because equals and hashCode call methods on it.
     */
    public MlKitLoggingOptions(String libraryName, int firelogEventType, boolean enableFirelog) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zztd) {
            zztd other = (zztd) obj;
            // The comparison uses accessors, so a different zztd subclass with matching values is
            // also equal.
            if (this.libraryName.equals(other.zzb()) && this.enableFirelog == other.zzc() && this.firelogEventType == other.zza()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses multiplier 1000003 with 1231 for true and 1237 for false, the Boolean.hashCode
        // values. For example, with enableFirelog true the middle term is 1231.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003) ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(this.libraryName);
        sb.append(", enableFirelog=");
        sb.append(this.enableFirelog);
        sb.append(", firelogEventType=");
        return StringUtils.appendWithSuffix(sb, this.firelogEventType, "}");
    }

    @Override
    public final int zza() {
        return this.firelogEventType;
    }

    @Override
    public final String zzb() {
        return this.libraryName;
    }

    @Override
    public final boolean zzc() {
        return this.enableFirelog;
    }
}
