package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal buffered click (play-services-ads is not served): its
 * time, query id, URL and state. */
public class zzelt {
    public final long zza;
    public final String zzb;
    public final String zzc;
    public final int zzd;

    public zzelt(long zza, String zzb, String zzc, int zzd) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
    }
}
