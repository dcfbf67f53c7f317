package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal adapter-init callback (play-services-ads is not served). */
public abstract class zzbsw {
    public abstract void zze();

    public abstract void zzf(String message);
}
