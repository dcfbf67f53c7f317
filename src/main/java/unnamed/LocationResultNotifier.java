/*
 * Delivers one stored location result to a listener as a ListenerHolder notifier. The listener is
 * cast to LocationCallback and handed the result, and a failed notification does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements ListenerHolder.Notifier {
    public final LocationResult result;

    public LocationResultNotifier(LocationResult locationResult) {
        this.result = locationResult;
    }

    @Override
    public final void notifyListener(Object listener) {
        ((LocationCallback) listener).onLocationResult(this.result);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
