package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal loaded banner ad (play-services-ads is not served). */
public class zzcwq extends zzcyy {
}
