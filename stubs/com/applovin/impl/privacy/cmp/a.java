// Stand-in for AppLovin's internal consent (CMP) flow (the AppLovin SDK is not served).
package com.applovin.impl.privacy.cmp;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public class a {
    /** Shows a loaded consent form; none shows without the SDK. */
    public static void e(a flow, a_2 listener, FormError error, com.applovin.impl.m0 state, ConsentForm form) {
    }

    public static class a_2 {
    }
}
