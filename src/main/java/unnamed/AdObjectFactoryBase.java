package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzco;

/** Makes an ad object: locally, through the remote ad service, or an empty one when neither can. */
public abstract class AdObjectFactoryBase {
    public abstract Object createAd();

    /**
     * Throws RemoteException when the call to the remote ad service fails.
     */
    public abstract Object createRemote(zzco remote) throws RemoteException;

    public abstract Object createEmpty();
}
