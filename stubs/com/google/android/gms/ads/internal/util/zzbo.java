package com.google.android.gms.ads.internal.util;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for Google Mobile Ads' internal offline ping sender service (play-services-ads is not served). */
public interface zzbo {
    /** Schedules sending the buffered offline pings. */
    void zzf(IObjectWrapper context) throws RemoteException;
}
