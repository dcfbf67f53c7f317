package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal custom-event message (play-services-ads is not served). */
public class zzbkh {
}
