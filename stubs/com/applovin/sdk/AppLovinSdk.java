// Stand-in for AppLovin SDK (not served): the SDK entry; only its initialisation listener type is named, nothing initialises.
package com.applovin.sdk;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class AppLovinSdk {
    public interface SdkInitializationListener {
    }
}
