/*
 * One-shot broadcast receiver. On its first broadcast it holds RegisteredApp.lock and calls
 * refresh on every RegisteredApp in the shared instances map. It then unregisters itself from the
 * context it was constructed with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver
extends BroadcastReceiver {
    public static final AtomicReference receiverRef = new AtomicReference<>();
    public final Context context;

    public ShutdownReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context receiverContext, Intent intent) {
        synchronized (RegisteredApp.lock) {
            for (RegisteredApp app : (Iterable<RegisteredApp>) (MapValues) RegisteredApp.instances.values()) {
                app.refresh();
            }
        }
        this.context.unregisterReceiver(this);
    }
}
