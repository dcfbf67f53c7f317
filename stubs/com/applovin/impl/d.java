// Stand-in for AppLovin's internal activity lifecycle helper (the AppLovin SDK is not served).
package com.applovin.impl;

import android.app.Activity;

public class d {
    public interface b {
        void a(Activity activity);
    }
}
