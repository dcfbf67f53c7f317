package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal web-view load listener (play-services-ads is not served). */
public interface zzcnv {
    void zza(boolean loaded, int errorCode, String description, String failingUrl);
}
