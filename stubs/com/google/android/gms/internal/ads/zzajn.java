package com.google.android.gms.internal.ads;

/** Stand-in for an ExoPlayer MP4 metadata entry inside Google Mobile Ads (play-services-ads is not served). */
public class zzajn extends zzao {
}
