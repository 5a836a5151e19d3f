// Stand-in for Yandex Mobile Ads SDK (not served): loads no native ads: every load reports "no fill".
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestError;

/** Loader of several native ads at once; tells its listener, on the main looper, that none is available. */
public class NativeBulkAdLoader {
    private NativeBulkAdLoadListener listener;

    public NativeBulkAdLoader(Context context) {
    }

    public void setNativeBulkAdLoadListener(NativeBulkAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAds(NativeAdRequestConfiguration configuration, int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The real SDK requests ads; this ignores count and only reports no fill.
            if (listener != null) listener.onAdsFailedToLoad(AdRequestError.noFill());
        });
    }
}
