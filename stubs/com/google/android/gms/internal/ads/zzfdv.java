package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal signal source (play-services-ads is not served). */
public interface zzfdv {
    Object zza();

    int zzb();
}
