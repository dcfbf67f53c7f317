package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal future transform (play-services-ads is not served): a step applied to an input. */
public interface zzhed {
    Object zza_4(Object input) throws zzeqs, zzfmq;
}
