package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal listener event (play-services-ads is not served): tells a listener of a failure. */
public interface zzfqb {
    void dispatchFailure(Object listener);
}
