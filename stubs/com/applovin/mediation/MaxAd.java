// Stand-in for AppLovin MAX's MaxAd: a loaded MAX ad.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();
}
