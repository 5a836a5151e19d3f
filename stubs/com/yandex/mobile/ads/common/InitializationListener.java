// Stand-in for Yandex Mobile Ads SDK (not served): told when MobileAds.initialize() has finished.
package com.yandex.mobile.ads.common;

/** Called once the SDK is initialised. */
public interface InitializationListener {
    void onInitializationCompleted();
}
