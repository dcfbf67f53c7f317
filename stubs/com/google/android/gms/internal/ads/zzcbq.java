package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal signal request (play-services-ads is not served). */
public class zzcbq {
}
