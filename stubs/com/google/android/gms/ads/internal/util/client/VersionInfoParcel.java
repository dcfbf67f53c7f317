package com.google.android.gms.ads.internal.util.client;

/** Stand-in for Google Mobile Ads' SDK version info (play-services-ads is not served). */
public class VersionInfoParcel {
}
