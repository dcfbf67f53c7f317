// Stand-in for an AppLovin internal type (the AppLovin SDK is not served).
package com.applovin.impl;

public class m0 {
}
