// Stand-in for AppLovin's internal communicator message (the AppLovin SDK is not served).
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
