// Stand-in for AppLovin MAX's MaxInterstitialAd: loads at once and "shows" nothing, reporting displayed then hidden.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private LoadedMaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** On the main looper the ad becomes ready and the listener gets onAdLoaded. */
    public void loadAd() {
        LoadedMaxAd ad = new LoadedMaxAd(adUnitId, MaxAdFormat.INTERSTITIAL);
        new Handler(Looper.getMainLooper()).post(() -> {
            loadedAd = ad;
            MaxAdListener current = listener;
            if (current != null) {
                current.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    /** Does nothing unless ready; else uses up the ad and reports onAdDisplayed, then onAdHidden, on the main looper. */
    public void showAd() {
        LoadedMaxAd ad = loadedAd;
        if (ad == null) {
            return;
        }
        loadedAd = null;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            MaxAdListener current = listener;
            if (current != null) {
                current.onAdDisplayed(ad);
            }
        });
        main.post(() -> {
            MaxAdListener current = listener;
            if (current != null) {
                current.onAdHidden(ad);
            }
        });
    }
}
