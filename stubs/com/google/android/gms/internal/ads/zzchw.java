package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal video listener (play-services-ads is not served). */
public interface zzchw {
    void zzf(String what, String message);

    void zzg(String what, String message);
}
