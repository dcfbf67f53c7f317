// Stand-in for AppLovin MAX's native ad placer (the AppLovin SDK is not served).
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    /** A step the placer posts to itself; nothing to do without the SDK. */
    public static void c(MaxAdPlacer placer) {
    }
}
