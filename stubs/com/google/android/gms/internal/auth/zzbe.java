/*
 * Imitates an auth proxy client that binds to no service: its service interface is always null and
 * its descriptor and start action are empty.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/** Stand-in for the auth proxy's internal client (play-services-auth is not served here; its sign-in stand-in is in stubs): connects to no service. */
public class zzbe extends GmsClient<IInterface> {
    public zzbe(Context context, Looper looper, ClientSettings settings, AuthProxyOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, 224, settings, callbacks, failedListener);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return null;
    }

    @Override
    protected String getServiceDescriptor() {
        return "";
    }

    @Override
    protected String getStartServiceAction() {
        return "";
    }
}
