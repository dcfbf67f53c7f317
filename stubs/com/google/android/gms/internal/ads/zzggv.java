package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal string helpers (play-services-ads is not served). */
public final class zzggv {
    /** The text, or "" for null when asked. */
    public static String zza(String text, boolean keepNull) {
        return text == null && !keepNull ? "" : text;
    }
}
