package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal event receiver (play-services-ads is not served). */
public class zzdmn {
    /** Nothing to do without the SDK. */
    public void zza() {
    }
}
