package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

/** Stand-in for a Tink key parsing function inside Google Mobile Ads (play-services-ads is not served). */
public interface zzhom {
    zzhgc zza(zzhgx serialization, zzhhg access) throws GeneralSecurityException;
}
