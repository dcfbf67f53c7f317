package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal ExoPlayer adapter (play-services-ads is not served). */
public class zzcjj {
    public zzchw e;
}
