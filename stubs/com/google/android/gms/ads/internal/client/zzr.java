package com.google.android.gms.ads.internal.client;

/** Stand-in for a Google Mobile Ads internal class (play-services-ads is not served). */
public class zzr {
}
