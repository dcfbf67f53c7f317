package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal HTML validator (play-services-ads is not served): its web view. */
public class zzdsz {
    public zzcly b;
}
