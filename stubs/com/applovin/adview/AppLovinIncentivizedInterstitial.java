// Stand-in for AppLovin's AppLovinIncentivizedInterstitial: a rewarded ad that preloads at once and, when shown, grants its reward.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class AppLovinIncentivizedInterstitial {
    private final AppLovinSdk sdk;
    private AppLovinAd preloadedAd;

    private AppLovinIncentivizedInterstitial(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial(AppLovinSdk.getInstance(context));
    }

    /** Loads an ad; once it is received (main looper) the ad is ready and the listener, if any, hears adReceived. */
    public void preload(AppLovinAdLoadListener listener) {
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                preloadedAd = ad;
                if (listener != null) {
                    listener.adReceived(ad);
                }
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                if (listener != null) {
                    listener.failedToReceiveAd(errorCode);
                }
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return preloadedAd != null;
    }

    /**
     * Shows nothing; with no preloaded ad it does nothing. Otherwise the ad is used up and, on the
     * main looper, the listeners given hear: adDisplayed, videoPlaybackBegan, userRewardVerified
     * (currency "coins", amount "1"), videoPlaybackEnded(100%, fully watched), adHidden.
     */
    public void show(Context context, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener videoPlaybackListener,
                     AppLovinAdDisplayListener displayListener) {
        AppLovinAd ad = preloadedAd;
        if (ad == null) {
            return;
        }
        preloadedAd = null;
        Map<String, String> response = new HashMap<>();
        response.put("currency", "coins");
        response.put("amount", "1");
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (displayListener != null) {
                displayListener.adDisplayed(ad);
            }
            if (videoPlaybackListener != null) {
                videoPlaybackListener.videoPlaybackBegan(ad);
            }
        });
        main.post(() -> {
            if (rewardListener != null) {
                rewardListener.userRewardVerified(ad, response);
            }
            if (videoPlaybackListener != null) {
                videoPlaybackListener.videoPlaybackEnded(ad, 100.0, true);
            }
        });
        main.post(() -> {
            if (displayListener != null) {
                displayListener.adHidden(ad);
            }
        });
    }
}
