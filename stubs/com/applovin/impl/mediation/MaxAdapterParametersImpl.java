// Stand-in for AppLovin MAX's internal adapter parameters (the AppLovin SDK is not served).
package com.applovin.impl.mediation;

public class MaxAdapterParametersImpl {
}
