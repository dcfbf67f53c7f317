package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal config client (play-services-ads is not served). */
public class zzgqg {
    /** The config future: no network, so none. */
    public Object zzb() {
        return null;
    }
}
