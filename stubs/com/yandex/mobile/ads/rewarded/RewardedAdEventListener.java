// Stand-in for Yandex Mobile Ads SDK (not served): events of a shown rewarded ad.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

/** What happens to a rewarded ad on screen, including the reward. */
public interface RewardedAdEventListener {
    void onAdShown();

    void onAdFailedToShow(AdError adError);

    void onAdDismissed();

    void onAdClicked();

    void onAdImpression(ImpressionData impressionData);

    void onRewarded(Reward reward);
}
