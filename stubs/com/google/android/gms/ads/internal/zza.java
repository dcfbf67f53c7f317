package com.google.android.gms.ads.internal;

/** Stand-in for a Google Mobile Ads internal service (play-services-ads is not served). */
public class zza {
}
