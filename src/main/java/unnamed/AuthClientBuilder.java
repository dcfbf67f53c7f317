/*
 * Builds the auth client for a Google Play services Api by passing the framework's context,
 * looper, client settings, options and both connection listeners straight to a new zzbe instance.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

public final class AuthClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options object must be an AuthProxyOptions; any other type makes the cast throw
        // ClassCastException before a client is made.
        return new zzbe(context, looper, clientSettings, (AuthProxyOptions) options, connectionCallbacks, onConnectionFailedListener);
    }
}
