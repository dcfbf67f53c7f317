package com.google.android.gms.internal.ads;

/** Stand-in for Tink key size constants inside Google Mobile Ads (play-services-ads is not served). */
public final class zzhxi {
    public static final zzhxi zzb = new zzhxi("zzb");

    public final String name;

    private zzhxi(String name) {
        this.name = name;
    }
}
