package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal reporter (play-services-ads is not served). */
public class zzfrw {
    public void zzb(Object report) {
    }
}
