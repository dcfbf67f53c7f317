// Stand-in for AppLovin MAX's MaxNativeAdLoader: loadAd reports onNativeAdLoaded with an empty view on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener nativeAdListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    /** The listener set at delivery time gets onNativeAdLoaded with a new empty MaxNativeAdView. */
    public void loadAd() {
        MaxAd ad = new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public MaxAdFormat getFormat() {
                return MaxAdFormat.NATIVE;
            }

            @Override
            public String getNetworkName() {
                return "AppLovin";
            }
        };
        // Always succeeds without a network request, unlike the AppLovin SDK, which can report
        // onNativeAdLoadFailed.
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxNativeAdListener listener = nativeAdListener;
            if (listener != null) {
                listener.onNativeAdLoaded(new MaxNativeAdView("small_template_1", context), ad);
            }
        });
    }

    /** Nothing is held for a loaded ad, so there is nothing to free. */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        nativeAdListener = null;
    }
}
