/*
 * Builds a Play services Api client that takes no options, passing the framework's context,
 * looper, client settings and both connection listeners to a new zzam instance.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzam;

public final class AuthClientBuilderNoOptions extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The cast only checks that NoOptions was supplied; the value is not read afterwards.
        Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) apiOptions;
        return new zzam(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
