// Stand-in part of AppLovin MAX: the ad object the MAX stand-ins in this package hand to their listeners.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

final class LoadedMaxAd implements MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    LoadedMaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getNetworkName() {
        // Fixed here; MAX reports the network that served the ad.
        return "AppLovin";
    }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + ", format=" + format.getLabel() + "}";
    }
}
