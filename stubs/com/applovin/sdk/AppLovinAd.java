// Stand-in for AppLovin SDK (not served): interface the app refers to; does nothing.
package com.applovin.sdk;

public interface AppLovinAd {
}
