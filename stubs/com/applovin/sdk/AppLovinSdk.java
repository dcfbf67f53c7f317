// Stand-in for AppLovin's AppLovinSdk: one instance per process whose ad service loads at once, off the network.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicLong;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private final AppLovinAdService adService = new StandInAdService();

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    private static final class StandInAdService implements AppLovinAdService {
        private final AtomicLong nextId = new AtomicLong(1);

        /** The listener gets adReceived with a new ad of the asked size on the main looper. */
        @Override
        public void loadNextAd(AppLovinAdSize adSize, AppLovinAdLoadListener callback) {
            // Unlike AppLovin's service, which fetches ads over the network and may call
            // failedToReceiveAd, this stub never fails: each call posts adReceived with a new ad,
            // ids counting up from 1.
            AppLovinAd ad = new StandInAd(adSize, nextId.getAndIncrement());
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    callback.adReceived(ad);
                }
            });
        }
    }

    private static final class StandInAd implements AppLovinAd {
        private final AppLovinAdSize size;
        private final long id;

        StandInAd(AppLovinAdSize size, long id) {
            this.size = size;
            this.id = id;
        }

        @Override
        public AppLovinAdSize getSize() {
            return size;
        }

        @Override
        public long getAdIdNumber() {
            return id;
        }

        @Override
        public String toString() {
            return "AppLovinAd{size=" + size + ", id=" + id + "}";
        }
    }
}
