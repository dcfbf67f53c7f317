/*
 * zzahd subclass whose zza() reports the host TimeSource's offsetUs, read on each call instead of
 * being copied at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahd;
import com.google.android.gms.internal.ads.zzahr;

public final class OffsetTimeSource extends zzahd {
    public final TimeSource host;

    public OffsetTimeSource(TimeSource host, zzahr streamFactory) {
        super(streamFactory);
        this.host = host;
    }

    @Override
    public final long zza() {
        return this.host.offsetUs;
    }
}
