// Stand-in for AppLovin's AppLovinAdService: loads ads of a size.
package com.applovin.sdk;

public interface AppLovinAdService {
    void loadNextAd(AppLovinAdSize adSize, AppLovinAdLoadListener callback);
}
