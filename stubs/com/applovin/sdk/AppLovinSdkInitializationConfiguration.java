// Stand-in for AppLovin SDK (not served): initialisation settings; never built here.
package com.applovin.sdk;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class AppLovinSdkInitializationConfiguration {
}
