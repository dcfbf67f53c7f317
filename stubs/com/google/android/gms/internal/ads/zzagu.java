package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal extractor factory (play-services-ads is not served). */
public interface zzagu {
    zzago[] zza();
}
