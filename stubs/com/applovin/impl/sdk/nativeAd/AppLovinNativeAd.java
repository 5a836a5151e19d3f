// Stand-in for AppLovin SDK (not served): obfuscated internal interface that the app's merged lambda classes implement; members do nothing.
package com.applovin.impl.sdk.nativeAd;

/** Only the methods the app overrides or calls, all with empty defaults. */
public interface AppLovinNativeAd {
}
