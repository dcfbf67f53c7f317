// Stand-in for AppLovin's full-screen ad activity (the AppLovin SDK is not served).
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    /** A step the activity posts to itself; nothing to do without the SDK. */
    public static void d(AppLovinFullscreenActivity activity) {
    }
}
