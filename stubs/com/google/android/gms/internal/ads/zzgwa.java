package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal predicate (play-services-ads is not served). */
public interface zzgwa {
    boolean zza(Object value);
}
