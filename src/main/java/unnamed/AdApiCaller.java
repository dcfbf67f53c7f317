package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzco;

/** Gets an ad object: fetched locally, requested from the remote ad service, or loaded empty. */
public abstract class AdApiCaller {
    public abstract Object fetchAd();

    public abstract Object loadAd();

    /**
     * Throws RemoteException when the call to the remote ad service fails.
     */
    public abstract Object requestAd(zzco client) throws RemoteException;
}
