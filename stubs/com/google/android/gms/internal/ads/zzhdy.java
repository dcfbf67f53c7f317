package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.PendingResult;

/**
 * Stand-in for a Google Mobile Ads internal fluent future (play-services-ads is not served): a
 * future source answers through its own methods, any other source is the finished value.
 */
public class zzhdy implements PendingResult {
    public final Object source;

    public zzhdy(Object source) {
        this.source = source;
    }

    public static zzhdy zzw(Object future) {
        return future instanceof zzhdy ? (zzhdy) future : new zzhdy(future);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return source instanceof Future && ((Future<?>) source).cancel(mayInterrupt);
    }

    @Override
    public boolean isCancelled() {
        return source instanceof Future && ((Future<?>) source).isCancelled();
    }

    @Override
    public boolean isDone() {
        return !(source instanceof Future) || ((Future<?>) source).isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return source instanceof Future ? ((Future<?>) source).get() : source;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return source instanceof Future ? ((Future<?>) source).get(timeout, unit) : source;
    }
}
