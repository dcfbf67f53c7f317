package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal ad loader component (play-services-ads is not served). */
public interface zzfig {
}
