package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal request finisher (play-services-ads is not served). */
public class zzbus {
    public void zza() {
    }
}
