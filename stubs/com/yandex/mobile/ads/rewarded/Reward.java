// Stand-in for Yandex Mobile Ads SDK (not served): a granted reward; never granted here.
package com.yandex.mobile.ads.rewarded;

/** Amount and type of a reward. */
public interface Reward {
    int getAmount();

    String getType();
}
