/*
 * Implements zzvt by holding a single zzwf settings object that is fixed at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzvt;
import com.google.android.gms.internal.ads.zzwf;

public final class AdSettingsWrapper implements zzvt {
    public final zzwf settings;

    public AdSettingsWrapper(zzwf settings) {
        this.settings = settings;
    }
}
