// Stand-in for AppLovin MAX's signal collection parameters (the AppLovin SDK is not served).
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterSignalCollectionParameters {
}
