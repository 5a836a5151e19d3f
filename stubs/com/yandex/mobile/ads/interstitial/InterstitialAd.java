// Stand-in for Yandex Mobile Ads SDK (not served): a loaded interstitial; none is ever loaded here, so show() has nothing to show.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

/** A full-screen ad handed over by a load listener. */
public class InterstitialAd {
    private InterstitialAdEventListener listener;

    protected InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /** Nothing to show: reports a failed show to the event listener. */
    public void show(Activity activity) {
        // The real SDK displays the ad full screen; this never calls onAdShown.
        if (listener != null) listener.onAdFailedToShow(new com.yandex.mobile.ads.common.AdError("No ad to show"));
    }
}
