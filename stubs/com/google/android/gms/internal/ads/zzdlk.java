package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal error receiver (play-services-ads is not served). */
public class zzdlk {
    /** Nothing to do without the SDK. */
    public void zzd(String reason) {
    }
}
