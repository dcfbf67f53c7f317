package com.google.android.gms.internal.ads;

/** Stand-in for a Tink key serializer inside Google Mobile Ads (play-services-ads is not served). */
public interface zzhpq {
    zzhgx zza(zzhgc key, zzhhg access) throws java.security.GeneralSecurityException;
}
