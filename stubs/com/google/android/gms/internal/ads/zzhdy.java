package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal fluent future (play-services-ads is not served). */
public class zzhdy {
    public final Object source;

    public zzhdy(Object source) {
        this.source = source;
    }

    public static zzhdy zzw(Object future) {
        return future instanceof zzhdy ? (zzhdy) future : new zzhdy(future);
    }
}
