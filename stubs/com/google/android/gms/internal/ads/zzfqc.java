package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal task (play-services-ads is not served): its type and name. */
public class zzfqc {
    public Object type;
    public String name;

    public Object zza() {
        return type;
    }

    public String zzb() {
        return name;
    }
}
