package unnamed;

import android.os.IBinder;

/** Calls the in-app update service through its binder. */
public class AppUpdateServiceProxy implements AppUpdateService {
    public final IBinder remote;

    public AppUpdateServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        // Returns the binder given at construction.
        return remote;
    }
}
