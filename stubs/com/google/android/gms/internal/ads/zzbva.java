package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal JavaScript session (play-services-ads is not served). */
public class zzbva implements zzbuz {
    /** Ends the session; there is none without the SDK. */
    public void zzf() {
    }
}
