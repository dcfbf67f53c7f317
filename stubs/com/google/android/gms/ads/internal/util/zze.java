package com.google.android.gms.ads.internal.util;

/** Stand-in for a Google Mobile Ads internal log setting and logger (play-services-ads is not served). */
public final class zze {
    public static int zza;

    /** Logs a debug message. */
    public static void zza(String message) {
        android.util.Log.d("Ads", message);
    }

    /** Logs an error message. */
    public static void zzb(String message, Throwable error) {
        android.util.Log.e("Ads", message, error);
    }
}
