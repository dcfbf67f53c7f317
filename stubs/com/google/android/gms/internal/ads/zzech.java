package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal factory of two components (play-services-ads is not served). */
public interface zzech {
    zzecq zza();

    zzecu zzb();
}
