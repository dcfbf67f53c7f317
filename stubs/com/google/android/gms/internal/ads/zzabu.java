package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal stream position holder (play-services-ads is not served). */
public interface zzabu {
    zzabt zzd();

    zzabu zze();
}
