// Stand-in for AppLovin MAX's internal mediation service (the AppLovin SDK is not served).
package com.applovin.impl.mediation;

import android.app.Activity;

public class MediationServiceImpl {
    /** Loads an ad through an adapter; there are no adapters without the SDK. */
    public static void f(MediationServiceImpl service, com.applovin.impl.x4 settings, h adapter,
            MaxAdapterParametersImpl parameters, com.applovin.impl.i5 listener, Activity activity) {
    }
}
