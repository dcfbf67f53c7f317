package com.google.android.gms.internal.ads;

/** Stand-in for Tink default parameters inside Google Mobile Ads (play-services-ads is not served). */
public final class zzhyy {
    public static final zzhxk zza = new zzhxk(null, null, null, null);
}
