// Stand-in for Yandex Mobile Ads SDK (not served): events of a shown interstitial.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

/** What happens to an interstitial on screen. */
public interface InterstitialAdEventListener {
    void onAdShown();

    void onAdFailedToShow(AdError adError);

    void onAdDismissed();

    void onAdClicked();

    void onAdImpression(ImpressionData impressionData);
}
