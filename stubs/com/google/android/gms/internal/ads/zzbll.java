package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal flag holder (play-services-ads is not served): off. */
public final class zzbll {
    public static final zzbji zzc = new zzbji(Boolean.FALSE);
}
