package com.google.android.gms.internal.ads;

/** Stand-in for an ExoPlayer internal-frame metadata entry inside Google Mobile Ads (play-services-ads is not served). */
public class zzaki extends zzao {
    public String zza;
    public String zzb;
}
