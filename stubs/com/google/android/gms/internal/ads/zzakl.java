package com.google.android.gms.internal.ads;

/** Stand-in for an ExoPlayer text-frame metadata entry inside Google Mobile Ads (play-services-ads is not served). */
public class zzakl extends zzao {
    public String zzf;
}
