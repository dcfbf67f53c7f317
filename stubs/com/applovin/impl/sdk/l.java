// Stand-in for AppLovin's internal SDK core (the AppLovin SDK is not served).
package com.applovin.impl.sdk;

public class l {
}
