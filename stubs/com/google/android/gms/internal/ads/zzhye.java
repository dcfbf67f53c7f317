package com.google.android.gms.internal.ads;

/** Stand-in for a Tink parameters factory inside Google Mobile Ads (play-services-ads is not served). */
public final class zzhye extends zzhgt {
    public final zzhyc hash;
    public final zzhyd prefix;

    private zzhye(zzhyc hash, zzhyd prefix) {
        this.hash = hash;
        this.prefix = prefix;
    }

    public static zzhye zzb(zzhyc hash, zzhyd prefix) {
        return new zzhye(hash, prefix);
    }
}
