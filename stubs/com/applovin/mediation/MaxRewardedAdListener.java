// Stand-in for AppLovin MAX's MaxRewardedAdListener: MaxAdListener plus the reward.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    /** Older SDKs' video-start event; empty unless overridden. */
    default void onRewardedVideoStarted(MaxAd ad) {
    }

    /** Older SDKs' video-end event; empty unless overridden. */
    default void onRewardedVideoCompleted(MaxAd ad) {
    }
}
