package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal native ad listener (play-services-ads is not served). */
public abstract class zzbog {
    public abstract void zze(zzbnx nativeAd, String name);
}
