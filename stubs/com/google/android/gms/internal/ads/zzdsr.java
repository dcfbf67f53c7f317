package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal HTML loader (play-services-ads is not served): its web view. */
public class zzdsr {
    public zzcly b;
}
