package com.google.android.gms.ads.internal.util.client;

/** Stand-in for Google Mobile Ads' internal URL pinger (play-services-ads is not served). */
public class zzf {
}
