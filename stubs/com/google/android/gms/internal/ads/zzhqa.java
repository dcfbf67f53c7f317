package com.google.android.gms.internal.ads;

/** Stand-in for a Tink parameters parser inside Google Mobile Ads (play-services-ads is not served). */
public interface zzhqa {
    zzhgt zza(zzhgz serialization) throws java.security.GeneralSecurityException;
}
