package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' native ad (play-services-ads is not served). */
public abstract class NativeAd {
    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
