package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.location.ActivityTransitionRequest;

/** Stand-in for the location service's internal client (see LocationCallback): connects to no service. */
public class zzaz extends GmsClient<zzam> {
    public zzaz(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, 23, settings, callbacks, failedListener);
    }

    /** Asks for activity transition updates to the intent (there are none without the service). */
    public void zzr(ActivityTransitionRequest request, PendingIntent intent, IStatusCallback callback) {
    }

    @Override
    protected zzam createServiceInterface(IBinder binder) {
        // Null here, unlike the real client, which wraps the binder in a proxy.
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
