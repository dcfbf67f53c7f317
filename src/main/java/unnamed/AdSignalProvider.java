/*
 * Implements zzfdv by passing a SignalCallable, built with the code 2 and this provider, to
 * config.zzc and returning its FutureResult. zzb reports the fixed value 38. The constructor
 * stores all four fields without checking them.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzefm;
import com.google.android.gms.internal.ads.zzfdv;
import com.google.android.gms.internal.ads.zzher;

public final class AdSignalProvider
implements zzfdv {
    public final zzher config;
    public final Context context;
    public final zzefm executor;
    public final String label;

    public AdSignalProvider(zzher config, Context context, zzefm executor, String label) {
        this.config = config;
        this.context = context;
        this.executor = executor;
        this.label = label;
    }

    @Override
    public final FutureResult zza() {
        return this.config.zzc(new SignalCallable(2, this));
    }

    @Override
    public final int zzb() {
        return 38;
    }
}
