package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal signal collector (play-services-ads is not served): its event timer. */
public class zzdty {
    public zzear d;
}
