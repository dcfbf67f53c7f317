package com.google.android.gms.internal.ads;

/** Stand-in for Tink variant constants inside Google Mobile Ads (play-services-ads is not served). */
public final class zzhxt {
    public static final zzhxt zza = new zzhxt("zza");

    public final String name;

    private zzhxt(String name) {
        this.name = name;
    }
}
