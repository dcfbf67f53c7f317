package com.google.android.gms.ads.internal.client;

/** Stand-in for Google Mobile Ads' internal flag store (play-services-ads is not served): each flag's default. */
public final class zzba {
    public static zzba zzc() {
        return new zzba();
    }

    public Object zzd(com.google.android.gms.internal.ads.zzbji flag) {
        return flag.defaultValue;
    }
}
