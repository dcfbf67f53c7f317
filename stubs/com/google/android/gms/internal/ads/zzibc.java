package com.google.android.gms.internal.ads;

/** Stand-in for a Tink primitive factory inside Google Mobile Ads (play-services-ads is not served). */
public final class zzibc {
    /** The primitive for a key: Tink primitives are not built here. */
    public static Object zzb(zzhou key) throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException("no primitive for this key");
    }
}
