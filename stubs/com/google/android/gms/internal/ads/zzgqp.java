package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal signals program source (play-services-ads is not served). */
public class zzgqp {
    /** The program future: none is fetched here. */
    public Object zzb() {
        return null;
    }

    /** The cached program future: none is cached here. */
    public Object zzf() {
        return null;
    }
}
