package com.google.android.gms.internal.ads;

/** Stand-in for a Tink parameters factory inside Google Mobile Ads (play-services-ads is not served). */
public final class zzhxu extends zzhgt {
    public final zzhxt variant;

    private zzhxu(zzhxt variant) {
        this.variant = variant;
    }

    public static zzhxu zzb(zzhxt variant) {
        return new zzhxu(variant);
    }
}
