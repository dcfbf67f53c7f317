package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal signal source (play-services-ads is not served). */
public class zzenb {
    public zzhcz zza(boolean safe) {
        return null;
    }
}
