package com.google.android.gms.internal.ads;

/** Stand-in for a Tink parameters serialization inside Google Mobile Ads (play-services-ads is not served). */
public final class zziap {
    /** The parameters serialized. */
    public static zzhgz zza(zzhxk parameters) {
        return new zzhgz(parameters);
    }

    /** The parameters a serialization holds. */
    public static zzhgt zzd(zzhgz serialization) throws java.security.GeneralSecurityException {
        if (serialization.parameters == null) {
            throw new java.security.GeneralSecurityException("no parameters");
        }
        return serialization.parameters;
    }
}
