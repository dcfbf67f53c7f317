package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.location.SleepSegmentRequest;

/** Stand-in for the location service's binder interface (see LocationCallback). */
public interface zzam extends IInterface {
    /** Asks for sleep segment updates to the intent. */
    void zzv(PendingIntent intent, SleepSegmentRequest request, IStatusCallback callback) throws RemoteException;
}
