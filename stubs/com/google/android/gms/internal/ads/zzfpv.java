package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal future callback (play-services-ads is not served). */
public interface zzfpv {
    void zza(Throwable error);

    void zzb_4(Object result);
}
