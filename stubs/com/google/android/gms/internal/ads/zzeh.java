package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for ExoPlayer's log inside Google Mobile Ads (play-services-ads is not served). */
public final class zzeh {
    /** Logs a warning. */
    public static void zzc(String tag, String message) {
        Log.w(tag, message);
    }
}
