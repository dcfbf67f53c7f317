package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Stand-in for Google Mobile Ads' internal executors (play-services-ads is not served). */
public final class zzhey {
    /** The direct executor: runs each task on the calling thread. */
    public static Executor zza() {
        return Runnable::run;
    }

    /** An executor that runs each task on the service, one after another in order. */
    public static Executor zzb(java.util.concurrent.ExecutorService service) {
        Object lock = new Object();
        return task -> service.execute(() -> {
            synchronized (lock) {
                task.run();
            }
        });
    }
}
