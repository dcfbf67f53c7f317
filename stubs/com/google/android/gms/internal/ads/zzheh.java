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
    public static zzhdy zzk(Object future, Object function, Object executor) {
        return zzhdy.zzw(future);
    }

    /** Runs the task on the executor; its future. */
    public static zzhdy zzd(java.util.concurrent.Callable<Object> task, java.util.concurrent.Executor executor) {
        java.util.concurrent.FutureTask<Object> future = new java.util.concurrent.FutureTask<>(task);
        executor.execute(future);
        return new zzhdy(future);
    }
}
