// Stand-in for AppLovin's internal native ad (the AppLovin SDK is not served).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    /** A step the ad posts to itself; nothing to do without the SDK. */
    public static void e(AppLovinNativeAdImpl ad) {
    }
}
