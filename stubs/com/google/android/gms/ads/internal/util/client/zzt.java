package com.google.android.gms.ads.internal.util.client;

/** Stand-in for Google Mobile Ads' internal ping outcomes (play-services-ads is not served). */
public enum zzt {
    SUCCESS
}
