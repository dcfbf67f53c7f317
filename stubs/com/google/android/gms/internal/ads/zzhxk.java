package com.google.android.gms.internal.ads;

/** Stand-in for Tink AES-CTR-HMAC parameters inside Google Mobile Ads (play-services-ads is not served). */
public class zzhxk extends zzhgt {
    public final zzhxi keySize;
    public final zzhxg tagSize;
    public final zzhxh hashType;
    public final zzhxj variant;

    public zzhxk(zzhxi keySize, zzhxg tagSize, zzhxh hashType, zzhxj variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.hashType = hashType;
        this.variant = variant;
    }
}
