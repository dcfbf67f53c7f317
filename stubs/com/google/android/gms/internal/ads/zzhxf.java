package com.google.android.gms.internal.ads;

/** Stand-in for a Tink parameters builder inside Google Mobile Ads (play-services-ads is not served). */
public class zzhxf {
    private zzhxi keySize;
    private zzhxg tagSize;
    private zzhxh hashType;
    private zzhxj variant;

    public zzhxf zza(zzhxi keySize) {
        this.keySize = keySize;
        return this;
    }

    public zzhxf zzb(zzhxg tagSize) {
        this.tagSize = tagSize;
        return this;
    }

    public zzhxf zzc(zzhxh hashType) {
        this.hashType = hashType;
        return this;
    }

    public zzhxf zzd(zzhxj variant) {
        this.variant = variant;
        return this;
    }

    /** The parameters; every setting must be given. */
    public zzhxk zze() throws java.security.GeneralSecurityException {
        if (keySize == null || tagSize == null || hashType == null || variant == null) {
            throw new java.security.GeneralSecurityException("parameters not set");
        }
        return new zzhxk(keySize, tagSize, hashType, variant);
    }
}
