// Stand-in for AppLovin SDK (not served): obfuscated internal interface that the app's merged lambda classes implement; members do nothing.
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdEventListener {
}
