package com.google.android.gms.internal.ads;

/** Stand-in for a Tink key serialization inside Google Mobile Ads (play-services-ads is not served). */
public final class zzibj {
    /** The key serialized: its key bytes. */
    public static zzhgx zzc(zzhzi key, zzhhg access) {
        zzhgx serialization = new zzhgx();
        serialization.bytes = key.keyBytes.clone();
        return serialization;
    }
}
