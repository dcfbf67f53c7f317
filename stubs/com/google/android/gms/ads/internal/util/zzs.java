package com.google.android.gms.ads.internal.util;

/** Stand-in for Google Mobile Ads' internal utilities (play-services-ads is not served). */
public final class zzs {
    public static void zzP(Object context, Throwable error) {
    }

    /** The offline ping sender service (none without the ads SDK). */
    public static zzbo zzC(android.content.Context context) {
        return null;
    }
}
