package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal media format (play-services-ads is not served). */
public class zzv {
}
