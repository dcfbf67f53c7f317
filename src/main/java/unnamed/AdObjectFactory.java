/*
 * Builds an interstitial ad object in one of three ways, using the context, ad size, ad unit id
 * and ad source captured at construction. createAd calls the client held by the factory directly.
 * createRemote goes through a remote interface with the context wrapped. createEmpty passes the
 * context and the string "interstitial" to a static call on the factory's type, then returns an
 * empty placeholder object.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.ads.internal.client.zzk;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbwg;

public final class AdObjectFactory extends AdObjectFactoryBase {
    public final Context context;
    public final zzbwg adSource;
    public final String adUnitId;
    public final zzr adSize;
    public final zzaw factory;

    public AdObjectFactory(zzaw factory, Context context, zzr adSize, String adUnitId, zzbwg adSource) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adSource = adSource;
        this.factory = factory;
    }

    @Override
    public final Object createAd() {
        zzk client = this.factory.a;
        // The context is handed over as is here, and the trailing 2 is passed unchanged.
        return client.zza(this.context, this.adSize, this.adUnitId, this.adSource, 2);
    }

    @Override
    public final Object createRemote(zzco remote) throws RemoteException {
        IObjectWrapper wrapper = ObjectWrapper.wrap(this.context);
        // Across the remote call the context travels only as an IObjectWrapper, so it is wrapped
        // first. The fixed int is sent as given.
        return remote.zzb(wrapper, this.adSize, this.adUnitId, this.adSource, 263305000);
    }

    @Override
    public final Object createEmpty() {
        zzaw.a(this.context, "interstitial");
        return new zzfh();
    }
}
