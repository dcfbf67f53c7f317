package com.google.android.gms.ads.internal.client;

/** Stand-in for a Google Mobile Ads internal click listener (play-services-ads is not served). */
public interface zza {
    void onAdClicked();
}
