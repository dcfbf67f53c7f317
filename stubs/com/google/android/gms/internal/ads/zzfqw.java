package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal task listener (play-services-ads is not served). */
public interface zzfqw {
    void zzdO(zzfqp type, String name, Throwable error);
}
