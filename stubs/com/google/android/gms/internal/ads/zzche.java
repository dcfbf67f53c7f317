package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal event listener (play-services-ads is not served). */
public interface zzche {
    void zza_5(Object result);
}
