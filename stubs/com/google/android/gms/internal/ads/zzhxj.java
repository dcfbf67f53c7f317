package com.google.android.gms.internal.ads;

/** Stand-in for Tink output prefix variant constants inside Google Mobile Ads (play-services-ads is not served). */
public final class zzhxj {
    public static final zzhxj zza = new zzhxj("zza");
    public static final zzhxj zzd = new zzhxj("zzd");

    public final String name;

    private zzhxj(String name) {
        this.name = name;
    }
}
