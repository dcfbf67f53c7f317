package com.google.android.gms.internal.ads;

/** Stand-in for Tink hash type constants inside Google Mobile Ads (play-services-ads is not served). */
public final class zzhxh {
    public static final zzhxh zza = new zzhxh("zza");
    public static final zzhxh zzc = new zzhxh("zzc");

    public final String name;

    private zzhxh(String name) {
        this.name = name;
    }
}
