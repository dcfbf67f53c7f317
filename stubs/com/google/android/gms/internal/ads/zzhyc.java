package com.google.android.gms.internal.ads;

/** Stand-in for Tink hash function constants inside Google Mobile Ads (play-services-ads is not served). */
public final class zzhyc {
    public static final zzhyc zza = new zzhyc("zza");

    public final String name;

    private zzhyc(String name) {
        this.name = name;
    }
}
