// Stand-in for AppLovin SDK (not served): listener interface; never called, since nothing loads or initialises here.
package com.applovin.sdk;

/** Only the methods the app overrides or calls, all with empty defaults. */
public interface AppLovinAd {
}
