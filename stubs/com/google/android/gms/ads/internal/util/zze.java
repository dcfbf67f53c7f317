package com.google.android.gms.ads.internal.util;

/** Stand-in for a Google Mobile Ads internal log setting (play-services-ads is not served). */
public final class zze {
    public static int zza;
}
