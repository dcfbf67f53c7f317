package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbwg;

/** Stand-in for Google Mobile Ads' internal remote client (play-services-ads is not served). */
public interface zzco {
    Object zzb(IObjectWrapper context, zzr adSize, String adUnitId, zzbwg adSource, int version) throws RemoteException;

    Object zzl(IObjectWrapper context, zzr adSize, String adUnitId, zzbwg adSource, int version) throws RemoteException;
}
