// Stand-in for AppLovin MAX's adapter signal provider (the AppLovin SDK is not served).
package com.applovin.mediation.adapter;

public interface MaxSignalProvider {
}
