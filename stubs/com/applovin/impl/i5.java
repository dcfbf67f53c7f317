// Stand-in for an AppLovin internal adapter listener (the AppLovin SDK is not served).
package com.applovin.impl;

public class i5 {
}
