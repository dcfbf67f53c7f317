// Stand-in for an AppLovin internal debugger list item (the AppLovin SDK is not served).
package com.applovin.impl;

public class w2 {
    public interface a {
        void a(n2 event, v2 item);
    }
}
