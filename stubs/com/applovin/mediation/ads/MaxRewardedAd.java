// Stand-in for AppLovin MAX's MaxRewardedAd: loads at once and "shows" nothing, reporting displayed, reward, hidden.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private static final MaxReward REWARD = new MaxReward() {
        @Override
        public String getLabel() {
            return "coins";
        }

        @Override
        public int getAmount() {
            return 1;
        }
    };

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private LoadedMaxAd loadedAd;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** One instance per ad unit id. */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /** On the main looper the ad becomes ready and the listener gets onAdLoaded. */
    public void loadAd() {
        LoadedMaxAd ad = new LoadedMaxAd(adUnitId, MaxAdFormat.REWARDED);
        new Handler(Looper.getMainLooper()).post(() -> {
            loadedAd = ad;
            MaxRewardedAdListener current = listener;
            if (current != null) {
                current.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd() {
        showAd(null);
    }

    /**
     * Does nothing unless ready; else uses up the ad and, on the main looper, reports
     * onAdDisplayed and onRewardedVideoStarted, then onRewardedVideoCompleted and
     * onUserRewarded (label "coins", amount 1), then onAdHidden.
     */
    public void showAd(String placement) {
        LoadedMaxAd ad = loadedAd;
        if (ad == null) {
            return;
        }
        loadedAd = null;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            MaxRewardedAdListener current = listener;
            if (current != null) {
                current.onAdDisplayed(ad);
                current.onRewardedVideoStarted(ad);
            }
        });
        main.post(() -> {
            MaxRewardedAdListener current = listener;
            if (current != null) {
                current.onRewardedVideoCompleted(ad);
                current.onUserRewarded(ad, REWARD);
            }
        });
        main.post(() -> {
            MaxRewardedAdListener current = listener;
            if (current != null) {
                current.onAdHidden(ad);
            }
        });
    }
}
