package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal function (play-services-ads is not served): a step applied to an input. */
public interface zzhed {
    Object insertOfflinePing(Object input);
}
