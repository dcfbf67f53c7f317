// Stand-in for AppLovin MAX's internal mediation adapter wrapper (the AppLovin SDK is not served).
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;

public class h {
    /** Collects an adapter's bidding signal; there are no adapters without the SDK. */
    public static void s(h adapter, MaxSignalProvider provider, MaxAdapterSignalCollectionParameters parameters,
            Activity activity, com.applovin.impl.i5 listener, com.applovin.impl.x4 settings) {
    }
}
