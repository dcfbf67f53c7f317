// Stand-in for AppLovin's internal debugger screen helper (the AppLovin SDK is not served).
package com.applovin.impl;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class l {
    /** Opens a debugger item; nothing to open without the SDK. */
    public static void d(l list, com.applovin.impl.sdk.l sdk, n adUnit, o network, n2 event, v2 item) {
    }

    /** Fills the ad unit detail screen; nothing to show without the SDK. */
    public static void b(v2 item, n adUnit, o network, com.applovin.impl.sdk.l sdk, MaxDebuggerAdUnitDetailActivity activity) {
    }
}
