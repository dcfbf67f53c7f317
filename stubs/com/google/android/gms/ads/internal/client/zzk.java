package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbwg;

/** Stand-in for Google Mobile Ads' internal local ad manager creator (play-services-ads is not served). */
public class zzk {
    public Object zza(Context context, zzr adSize, String adUnitId, zzbwg adSource, int kind) {
        return null;
    }
}
