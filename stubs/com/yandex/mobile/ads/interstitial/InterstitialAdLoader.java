// Stand-in for Yandex Mobile Ads SDK (not served): loads no interstitial: every load reports "no fill".
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

/** Loader of interstitial ads; tells its listener, on the main looper, that none is available. */
public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The real SDK requests an ad; here every load only reports no fill.
            if (listener != null) listener.onAdFailedToLoad(AdRequestError.noFill());
        });
    }
}
