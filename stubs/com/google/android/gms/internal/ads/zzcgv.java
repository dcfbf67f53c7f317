package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Stand-in for Google Mobile Ads' internal executors (play-services-ads is not served). */
public final class zzcgv {
    public static final Executor zza = Runnable::run;
}
