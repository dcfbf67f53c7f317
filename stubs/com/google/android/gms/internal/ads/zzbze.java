package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal click handler (play-services-ads is not served). */
public class zzbze {
    public void zzb(boolean clicked) {
    }
}
