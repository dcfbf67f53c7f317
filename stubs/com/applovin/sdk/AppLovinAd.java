// Stand-in for AppLovin's AppLovinAd: a loaded ad, known by its size and id.
package com.applovin.sdk;

public interface AppLovinAd {
    AppLovinAdSize getSize();

    long getAdIdNumber();
}
