// Stand-in for Yandex Mobile Ads SDK (not served): initialisation completes at once; no ad network is contacted.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Entry point of the ads SDK: initialize() reports completion on the main looper. */
public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Completes at once, unlike the Yandex SDK's background initialisation.
     */
    public static void initialize(Context context, InitializationListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
        }
    }
}
