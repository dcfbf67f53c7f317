package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal value supplier (play-services-ads is not served). */
public interface zzgwr {
    Object zza_3();
}
