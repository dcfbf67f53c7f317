package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal native ad wrapper (play-services-ads is not served). */
public class zzbny {
    public final zzbnx nativeAd;

    public zzbny(zzbnx nativeAd) {
        this.nativeAd = nativeAd;
    }
}
