package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

/** Stand-in for Google Mobile Ads' internal logger (play-services-ads is not served). */
public final class zzo {
    public static void zzd(String message) {
        Log.d("Ads", message);
    }

    public static void zzg(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
