package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal class (play-services-ads is not served). */
public class zzflq {
    public boolean zzav;

    /** An ad configuration's flags, its click parameters and its extra. */
    public boolean zzai;
    public boolean zzS;
    public Object zzad;
    public com.google.android.gms.ads.internal.util.client.zzv zzax;
}
