// Stand-in for AppLovin's AppLovinAdSize: the ad sizes the app asks for.
package com.applovin.sdk;

public final class AppLovinAdSize {
    /**
     * Only two sizes here; AppLovin also defines LEADER and MREC.
     */
    public static final AppLovinAdSize BANNER = new AppLovinAdSize("BANNER");
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize("INTERSTITIAL");

    private final String label;

    private AppLovinAdSize(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
