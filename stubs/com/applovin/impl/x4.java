// Stand-in for an AppLovin internal ad unit setting (the AppLovin SDK is not served).
package com.applovin.impl;

public class x4 {
}
