package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal component (play-services-ads is not served). */
public class zzecu {
}
