package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' OnAdMetadataChangedListener (play-services-ads is not served). */
public interface OnAdMetadataChangedListener {
    void onAdMetadataChanged();
}
