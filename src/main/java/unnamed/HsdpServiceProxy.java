package unnamed;

import android.os.IBinder;

/** Calls Play's HSDP service in another process through its binder. */
public final class HsdpServiceProxy implements HsdpService {
    public final IBinder remote;
    /**
     * Stored with the remote binder; both are fixed for this proxy's life.
     */
    public final String descriptor;

    public HsdpServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        // Returns the remote binder itself, as IInterface requires.
        return remote;
    }
}
