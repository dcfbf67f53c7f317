package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

/** Stand-in for a Google Mobile Ads internal settable future (play-services-ads is not served). */
public class zzcha extends CompletableFuture<Object> {
    public boolean zzc(Object value) {
        return complete(value);
    }

    public boolean zzd(Throwable error) {
        return completeExceptionally(error);
    }
}
