package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal string checks (play-services-ads is not served). */
public final class zzgwq {
    /** Whether the text is null or empty. */
    public static boolean zzc(String text) {
        return text == null || text.isEmpty();
    }
}
