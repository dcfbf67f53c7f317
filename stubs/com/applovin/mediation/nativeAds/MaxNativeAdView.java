// Stand-in for AppLovin MAX's MaxNativeAdView: an empty view standing for a rendered native ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(String templateType, Context context) {
        super(context);
    }

    /** A step the view posts to itself; nothing to do without the SDK. */
    public static void c(MaxNativeAdView view) {
    }
}
