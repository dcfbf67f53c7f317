/*
 * Api.AbstractClientBuilder for Google Sign-In. buildClient casts the options to
 * GoogleSignInOptions and creates a zbe client from the context, looper, settings and both
 * callbacks. getImpliedScopes returns the scopes of the options, or an empty list when no options
 * are given.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

public final class SignInClientBuilder extends Api.AbstractClientBuilder
{

    public SignInClientBuilder()
    {
    }

    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
    {
        // Options that are not GoogleSignInOptions make this cast throw a ClassCastException.
        return new zbe(context, looper, clientSettings, (GoogleSignInOptions)options, connectionCallbacks, connectionFailedListener);
    }

    public final List getImpliedScopes(Object options)
    {
        GoogleSignInOptions signInOptions = (GoogleSignInOptions)options;
        if (signInOptions == null)
        {
            return Collections.emptyList();
        } else
        {
            return signInOptions.getScopes();
        }
    }
}
