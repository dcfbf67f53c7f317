package com.google.android.gms.internal.ads;

/** Stand-in for a Tink primitive constructor inside Google Mobile Ads (play-services-ads is not served). */
public interface zzhop {
    Object zza(zzhgc key) throws java.security.GeneralSecurityException;
}
