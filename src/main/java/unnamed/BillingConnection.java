package unnamed;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzar;

/** The connection to the billing service: the service (null until bound), guarded by the lock. */
public class BillingConnection {
    public final Object lock = new Object();
    /**
     * Read and write this under lock; it is null until bound.
     */
    public zzar service;
    public Context context;
}
