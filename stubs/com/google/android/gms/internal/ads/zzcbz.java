package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.zzba;

/** Stand-in for a Google Mobile Ads internal signal callback (play-services-ads is not served): told of the signals or the failure. */
public interface zzcbz {
    void zze(String signals, zzcbq request) throws RemoteException;

    void zzf(zzba error) throws RemoteException;
}
