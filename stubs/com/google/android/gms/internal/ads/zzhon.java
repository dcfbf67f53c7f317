package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

/** Stand-in for a Tink key parser inside Google Mobile Ads (play-services-ads is not served). */
public abstract class zzhon {
    public final String name;

    public zzhon(String name) {
        this.name = name;
    }

    public abstract zzhgc zza(zzhgx serialization, zzhhg access) throws GeneralSecurityException;
}
