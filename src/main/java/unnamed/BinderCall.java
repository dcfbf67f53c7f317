package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.GoogleAuthException;

/** A call made on an auth service's binder (a copy of the auth library's service call type). */
public interface BinderCall {
    /**
     * Runs on the given binder and may fail with remote or auth errors.
     */
    Object zza(IBinder binder) throws RemoteException, GoogleAuthException;
}
