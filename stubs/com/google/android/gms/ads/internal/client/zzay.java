package com.google.android.gms.ads.internal.client;

/** Stand-in for Google Mobile Ads' internal client holder (play-services-ads is not served). */
public final class zzay {
    public static zzay zzh() {
        return new zzay();
    }
}
