package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal ad response (play-services-ads is not served). */
public class zzfmb {
}
