package com.google.android.gms.internal.ads;

/** Stand-in for a Tink key parser inside Google Mobile Ads (play-services-ads is not served). */
public final class zziay {
    /** The key a serialization holds: its bytes. */
    public static zzhgc zzg(zzhgx serialization, zzhhg access) {
        zzhzi key = new zzhzi();
        key.keyBytes = serialization.bytes.clone();
        return key;
    }
}
