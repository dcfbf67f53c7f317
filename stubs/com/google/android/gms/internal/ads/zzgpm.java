package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal stored-response source (play-services-ads is not served). */
public class zzgpm {
    /** The stored response future: none is stored here. */
    public Object zza() {
        return null;
    }
}
