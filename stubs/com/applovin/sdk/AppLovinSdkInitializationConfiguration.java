// Stand-in for AppLovin SDK (not served): type the app refers to; does nothing.
package com.applovin.sdk;

public class AppLovinSdkInitializationConfiguration {
}
