// Stand-in for AppLovin MAX's internal full-screen ad (the AppLovin SDK is not served).
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.view.ViewGroup;

import unnamed.FullscreenAdListener;

public class MaxFullscreenAdImpl {
    /** Shows the ad for a placement; there is none to show without the SDK. */
    public static void q(MaxFullscreenAdImpl ad, String placement, String customData, Activity activity,
            ViewGroup container, FullscreenAdListener listener) {
    }
}
