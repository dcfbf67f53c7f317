package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal client id source (play-services-ads is not served). */
public final class zzavx {
    /** The client id: none is assigned here. */
    public static String zza() {
        return "";
    }
}
