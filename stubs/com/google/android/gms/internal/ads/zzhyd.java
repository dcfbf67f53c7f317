package com.google.android.gms.internal.ads;

/** Stand-in for Tink output prefix constants inside Google Mobile Ads (play-services-ads is not served). */
public final class zzhyd {
    public static final zzhyd zza = new zzhyd("zza");

    public final String name;

    private zzhyd(String name) {
        this.name = name;
    }
}
