package com.google.android.gms.internal.ads;

/** Stand-in for Tink tag size constants inside Google Mobile Ads (play-services-ads is not served). */
public final class zzhxg {
    public static final zzhxg zza = new zzhxg("zza");
    public static final zzhxg zzc = new zzhxg("zzc");

    public final String name;

    private zzhxg(String name) {
        this.name = name;
    }
}
