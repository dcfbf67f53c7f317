package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for a Google Mobile Ads internal error reporter (play-services-ads is not served): it logs. */
public final class zzfng {
    public static void zza(int code, Throwable error, String where) {
        Log.w("Ads", where + " (" + code + ")", error);
    }
}
