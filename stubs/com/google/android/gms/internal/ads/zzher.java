package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

import unnamed.FutureResult;

/** Stand-in for a Google Mobile Ads internal executor (play-services-ads is not served): runs work at once. */
public class zzher {
    @SuppressWarnings("unchecked")
    public FutureResult zzc(Callable<?> work) {
        FutureResult result = new FutureResult((Callable<Object>) work);
        result.run();
        return result;
    }
}
