package com.google.android.gms.ads.internal.util;

/** Stand-in for a Google Mobile Ads internal binder converter (play-services-ads is not served). */
public interface zzbc {
    Object zza(Object binder);
}
