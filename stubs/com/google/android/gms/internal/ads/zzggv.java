package com.google.android.gms.internal.ads;

import java.util.Base64;

/** Stand-in for Google Mobile Ads' internal Base64 helper (play-services-ads is not served). */
public final class zzggv {
    /** The bytes in Base64, the URL-safe alphabet when asked. */
    public static String zza(byte[] bytes, boolean urlSafe) {
        return (urlSafe ? Base64.getUrlEncoder() : Base64.getEncoder()).encodeToString(bytes);
    }
}
