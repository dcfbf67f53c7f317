package com.google.android.gms.internal.ads;

/** Stand-in for a Tink parameters serializer inside Google Mobile Ads (play-services-ads is not served). */
public interface zzhpt {
    zzhgz zza(zzhgt parameters) throws java.security.GeneralSecurityException;
}
