package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal adapter exception (play-services-ads is not served). */
public class zzfmq extends Exception {
}
