/*
 * Holds a config object and an Executor, and keeps the listener only through a WeakReference, so
 * this holder does not keep the listener from being garbage-collected.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzem;
import com.google.android.gms.internal.ads.zzes;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ExecutorCallbackHolder {

    public final zzes config;
    public final Executor executor;
    public final WeakReference listenerRef;

    public ExecutorCallbackHolder(zzes config, zzem listener, Executor executor) {
        this.config = config;
        this.listenerRef = new WeakReference(listener);
        this.executor = executor;
    }
}
