package com.google.android.gms.internal.ads;

/** Stand-in for an ExoPlayer comment-frame metadata entry inside Google Mobile Ads (play-services-ads is not served). */
public class zzaka extends zzao {
    public String zzb;
}
