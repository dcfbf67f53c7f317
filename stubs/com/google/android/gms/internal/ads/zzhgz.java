package com.google.android.gms.internal.ads;

/** Stand-in for Tink serialized parameters inside Google Mobile Ads (play-services-ads is not served). */
public class zzhgz {
    public final zzhgt parameters;

    public zzhgz(zzhgt parameters) {
        this.parameters = parameters;
    }
}
