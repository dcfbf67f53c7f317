package com.google.android.gms.ads.internal.util.client;

/** Stand-in for a Google Mobile Ads internal event callback (play-services-ads is not served). */
public interface zzq {
    void zza_5(Object event);
}
