package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal seek table (play-services-ads is not served). */
public class zzaha {
    /** The sorted timestamps of the table. */
    public long[] zza = new long[0];
}
