// Stand-in for AppLovin's internal messaging service (the AppLovin SDK is not served).
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    /** Delivers a message to its subscribers; there are none without the SDK. */
    public static void d(CommunicatorMessageImpl message) {
    }
}
