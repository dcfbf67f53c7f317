package com.google.android.gms.internal.ads;

/** Stand-in for a Tink key inside Google Mobile Ads (play-services-ads is not served). */
public class zzhzi extends zzhgc {
    public byte[] keyBytes = new byte[0];
}
