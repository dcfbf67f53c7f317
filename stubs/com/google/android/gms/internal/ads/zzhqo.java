package com.google.android.gms.internal.ads;

/** Stand-in for a Tink key template source inside Google Mobile Ads (play-services-ads is not served). */
public interface zzhqo {
    Object zza() throws java.security.GeneralSecurityException;
}
