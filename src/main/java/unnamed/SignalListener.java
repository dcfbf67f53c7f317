/*
 * On each zza callback, reads the flag at key zzbjr.zzmh through zzba.zzc() and stops unless it is
 * true. Otherwise it wraps the future from signalSource.zza(true) with zzhdy.zzw and passes it to
 * zzheh.zzh together with Throwable.class, SignalFallbacks.FALLBACK and zzcgv.zza.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbji;
import com.google.android.gms.internal.ads.zzbjr;
import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzcsy;
import com.google.android.gms.internal.ads.zzenb;
import com.google.android.gms.internal.ads.zzhdy;
import com.google.android.gms.internal.ads.zzheh;

import java.util.Map;

public final class SignalListener implements zzcsy {
    public final zzenb signalSource;

    public SignalListener(zzenb signalSource) {
        this.signalSource = signalSource;
    }

    @Override
    public void zza(Map map) {
        zzbji enableSignalsKey = zzbjr.zzmh;
        if (!((Boolean) zzba.zzc().zzd(enableSignalsKey)).booleanValue()) {
            return;
        }
        zzhdy safeSignalFuture = zzhdy.zzw(signalSource.zza(true));
        zzhdy mainSignalFuture = (zzhdy) zzheh.zzh(
                safeSignalFuture,
                Throwable.class,
                SignalFallbacks.FALLBACK,
                zzcgv.zza);
    }
}
