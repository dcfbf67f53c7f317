// Stand-in for AppLovin's internal ad display helper (the AppLovin SDK is not served).
package com.applovin.impl.sdk;

public class d {
    public interface c {
        void a(com.applovin.impl.sdk.ad.b ad, String fullscreenView);
    }

    public static class a {
    }
}
