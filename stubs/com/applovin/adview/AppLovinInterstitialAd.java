// Stand-in for AppLovin's AppLovinInterstitialAd: makes interstitial dialogs that show nothing and report displayed then hidden.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {

    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        // The context is unused here, whereas AppLovin's dialog uses it to show the ad in a
        // full-screen activity.
        return new StandInDialog(sdk);
    }

    private static final class StandInDialog implements AppLovinInterstitialAdDialog {
        private final AppLovinSdk sdk;
        private AppLovinAdLoadListener loadListener;
        private AppLovinAdDisplayListener displayListener;
        private AppLovinAdClickListener clickListener;
        private AppLovinAdVideoPlaybackListener videoPlaybackListener;

        StandInDialog(AppLovinSdk sdk) {
            this.sdk = sdk;
        }

        @Override
        public void setAdLoadListener(AppLovinAdLoadListener listener) {
            this.loadListener = listener;
        }

        @Override
        public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
            this.displayListener = listener;
        }

        @Override
        public void setAdClickListener(AppLovinAdClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
            this.videoPlaybackListener = listener;
        }

        @Override
        public void show() {
            sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd ad) {
                    if (loadListener != null) {
                        loadListener.adReceived(ad);
                    }
                    showAndRender(ad);
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                    if (loadListener != null) {
                        loadListener.failedToReceiveAd(errorCode);
                    }
                }
            });
        }

        /**
         * Shows nothing. The stand-in ad is not a video and is never clicked, so only the display
         * listener hears: adDisplayed, then adHidden in a later main-looper message.
         */
        @Override
        public void showAndRender(AppLovinAd ad) {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> {
                AppLovinAdDisplayListener listener = displayListener;
                if (listener != null) {
                    listener.adDisplayed(ad);
                }
            });
            main.post(() -> {
                AppLovinAdDisplayListener listener = displayListener;
                if (listener != null) {
                    listener.adHidden(ad);
                }
            });
        }
    }
}
