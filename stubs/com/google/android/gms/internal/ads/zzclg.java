package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal class-init marker (play-services-ads is not served). */
public class zzclg {
    public static int zza;
}
