package com.google.android.gms.ads.internal.overlay;

/** Stand-in for a Google Mobile Ads internal overlay listener (play-services-ads is not served). */
public interface zzr {
    void zzdW();

    void zzdA();
}
