// Stand-in for Google Mobile Ads' RewardedAd: loads at once and "shows" nothing, reporting shown, reward, dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.UUID;

public class RewardedAd {
    /**
     * Fixed here; in the SDK the amount and type come from the ad unit's settings.
     */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.responseInfo = new ResponseInfo(UUID.randomUUID().toString(),
                "com.google.ads.mediation.admob.AdMobAdapter");
    }

    /** No network: the callback gets onAdLoaded with a new ad on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        // Always succeeds; the SDK loads over the network and may call onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    /**
     * Shows nothing. On the main looper: onAdShowedFullScreenContent and onAdImpression, then
     * the reward (amount 1, type "reward") to the given listener, then
     * onAdDismissedFullScreenContent, each in its own message.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
        });
        main.post(() -> {
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(REWARD);
            }
        });
        main.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public RewardItem getRewardItem() {
        return REWARD;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
