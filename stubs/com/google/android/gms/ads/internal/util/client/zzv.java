package com.google.android.gms.ads.internal.util.client;

/** Stand-in for Google Mobile Ads' internal click parameters (play-services-ads is not served). */
public class zzv {
}
