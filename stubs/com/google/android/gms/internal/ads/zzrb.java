package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal media listener (play-services-ads is not served). */
public class zzrb {
    public void zzb() {
    }

    public void zze() {
    }
}
