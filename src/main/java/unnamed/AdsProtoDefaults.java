/*
 * Holds one shared zzgsk instance, created once when the class initializes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgsk;

public abstract class AdsProtoDefaults {
    public static final zzgsk DEFAULT_INSTANCE = new zzgsk();
}
