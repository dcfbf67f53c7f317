package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal future helpers (play-services-ads is not served). */
public final class zzheh {
    /** The future, with failures of the given type replaced by the fallback's answer. */
    public static Object zzh(Object future, Class<?> failureType, Object fallback, Object executor) {
        return future;
    }
}
