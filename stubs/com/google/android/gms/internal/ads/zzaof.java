package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal subtitle parser factory (play-services-ads is not served). */
public interface zzaof {
    boolean zza(zzv format);

    int zzb(zzv format);

    zzaoh zzc(zzv format);
}
