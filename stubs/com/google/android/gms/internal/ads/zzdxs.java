package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal overlay (play-services-ads is not served). */
public class zzdxs {
    public zzdxs r;
    public zzdxs j;

    public void zza(Object event) {
    }

    public void zza() {
    }
}
