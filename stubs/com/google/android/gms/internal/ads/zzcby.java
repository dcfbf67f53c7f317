package com.google.android.gms.internal.ads;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.zzba;

/** Stand-in for a Google Mobile Ads internal request-service callback (play-services-ads is not served): told of the answer or the failure. */
public interface zzcby {
    void zze(ParcelFileDescriptor answer) throws RemoteException;

    void zzf(zzba error) throws RemoteException;

    void zzg(ParcelFileDescriptor answer, zzcch request) throws RemoteException;
}
