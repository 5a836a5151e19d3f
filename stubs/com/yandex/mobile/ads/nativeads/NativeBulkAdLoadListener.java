// Stand-in for Yandex Mobile Ads SDK (not served): results of a bulk native ad load.
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.common.AdRequestError;

import java.util.List;

/** Told which native ads loaded, or why none did. */
public interface NativeBulkAdLoadListener {
    void onAdsLoaded(List<NativeAd> nativeAds);

    void onAdsFailedToLoad(AdRequestError error);
}
