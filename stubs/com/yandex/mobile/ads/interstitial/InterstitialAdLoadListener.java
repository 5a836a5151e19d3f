// Stand-in for Yandex Mobile Ads SDK (not served): load results of an interstitial.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;

/** Told whether an interstitial loaded. */
public interface InterstitialAdLoadListener {
    void onAdLoaded(InterstitialAd interstitialAd);

    void onAdFailedToLoad(AdRequestError adRequestError);
}
