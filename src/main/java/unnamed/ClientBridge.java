/*
 * Passes a loaded native ad on to the listener held in nativeContentAdLoadedListener, doing
 * nothing while listener.b is null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbnx;
import com.google.android.gms.internal.ads.zzbny;
import com.google.android.gms.internal.ads.zzbog;
import com.google.android.gms.internal.ads.zzbpd;

public final class ClientBridge extends zzbog {
    public final zzbpd nativeContentAdLoadedListener;

    public ClientBridge(zzbpd listener) {
        this.nativeContentAdLoadedListener = listener;
    }

    @Override
    public final void zze(zzbnx nativeAd, String name) {
        zzbny wrapper;
        zzbpd listener = this.nativeContentAdLoadedListener;
        if (listener.b == null) {
            return;
        }
        // The wrapper is built at most once per listener under its lock and kept in c, so later
        // calls reuse it even for a different nativeAd.
        synchronized (listener) {
            zzbny cached = listener.c;
            if (cached == null) {
                cached = new zzbny(nativeAd);
                listener.c = cached;
            }
            wrapper = cached;
        }
        listener.b.zzc(wrapper, name);
    }
}
