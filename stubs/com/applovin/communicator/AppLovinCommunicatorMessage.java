// Stand-in for AppLovin SDK (not served): the communicator message type that the app's merged
// lambda classes refer to; it carries nothing.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
