package unnamed;

import android.os.IBinder;

/** Turns a service binder into its interface. */
public interface BinderProxyFactory {
    /**
     * Wraps the binder in its interface type for calls.
     */
    Object zza(IBinder binder);
}
