package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal class (play-services-ads is not served). */
public class zzflt {

    /** A common configuration's query id. */
    public String zzb;
}
