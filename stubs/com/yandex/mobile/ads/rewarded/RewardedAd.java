// Stand-in for Yandex Mobile Ads SDK (not served): a loaded rewarded ad; none is ever loaded here.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

/** A rewarded ad handed over by a load listener. */
public class RewardedAd {
    private RewardedAdEventListener listener;

    protected RewardedAd() {
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    /** Nothing to show: reports a failed show; no reward is ever granted. */
    public void show(Activity activity) {
        // The real SDK displays the ad; onRewarded is never called here.
        if (listener != null) listener.onAdFailedToShow(new com.yandex.mobile.ads.common.AdError("No ad to show"));
    }
}
