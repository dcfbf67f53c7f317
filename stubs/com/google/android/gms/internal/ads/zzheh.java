package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal future helpers (play-services-ads is not served). */
public final class zzheh {
    /** The future, with failures of the given type replaced by the fallback's answer. */
    public static Object zzh(Object future, Class<?> failureType, Object fallback, Object executor) {
        return future;
    }

    /** The future, with failures of the given type handed to the fallback (not run here). */
    public static Object zzg(Object future, Class<?> failureType, Object fallback, Object executor) {
        return future;
    }

    /** The future chained through an async step (not run here). */
    public static Object zzj(Object future, Object step, Object executor) {
        return future;
    }

    /** The future mapped through a function (not run here). */
    public static Object zzk(Object future, Object function, Object executor) {
        return future;
    }
}
