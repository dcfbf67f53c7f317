// Stand-in for an AppLovin MAX internal ad step (the AppLovin SDK is not served).
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAdFormat;

public class a {
    /** Nothing to do without the SDK. */
    public static void b(String adUnitId, String placement, MaxAdFormat format, String customData,
            com.applovin.impl.sdk.l sdk, String extra) {
    }
}
