/*
 * Makes app-open ad requests for the AdApiCaller base class in three ways. The first calls through
 * the loader's inner object. The second only records the "app_open" format and returns an empty
 * zzfh. The third is a remote call on a client passed in. Every path that sends a request reuses
 * the context, config, ad unit id and request fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbwg;

public final class AppOpenAdCreator extends AdApiCaller {
    public final Context context;
    public final zzr config;
    public final String adUnitId;
    public final zzbwg adRequest;
    public final zzaw adLoader;

    public AppOpenAdCreator(zzaw adLoader, Context context, zzr config, String adUnitId, zzbwg adRequest) {
        this.context = context;
        this.config = config;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.adLoader = adLoader;
    }

    @Override // unnamed.AdApiCaller
    public final Object fetchAd() {
        // Passes the stored arguments plus a fixed integer to the loader's inner object, so this
        // path needs adLoader.a to be set.
        return this.adLoader.a.zza(this.context, this.config, this.adUnitId, this.adRequest, 4);
    }

    @Override // unnamed.AdApiCaller
    public final Object loadAd() {
        // Records the "app_open" format for this context and then returns a new zzfh, which
        // carries none of the stored request fields.
        zzaw.a(this.context, "app_open");
        return new zzfh();
    }

    @Override // unnamed.AdApiCaller
    public final Object requestAd(zzco client) throws RemoteException {
        // The context is wrapped with ObjectWrapper because the client takes it as an opaque
        // object; a failure in the client call surfaces as RemoteException.
        return client.zzl(ObjectWrapper.wrap(this.context), this.config, this.adUnitId, this.adRequest, 263305000);
    }
}
