// Stand-in for AppLovin's internal full-screen ad presenter (the AppLovin SDK is not served).
package com.applovin.impl.sdk;

public class e {
    /** Shows an ad full screen; nothing shows without the SDK. */
    public static void a(e presenter, a listener, d.a display, com.applovin.impl.u state, com.applovin.impl.sdk.ad.b ad, String fullscreenView) {
    }

    public static class a {
    }
}
