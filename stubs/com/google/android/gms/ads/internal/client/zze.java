package com.google.android.gms.ads.internal.client;

/** Stand-in for a Google Mobile Ads internal ad error (play-services-ads is not served): its code
 * and message. */
public class zze {
    public final int zza;
    public final String zzb;

    public zze(int zza, String zzb) {
        this.zza = zza;
        this.zzb = zzb;
    }
}
