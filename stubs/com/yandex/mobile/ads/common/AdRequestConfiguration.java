// Stand-in for Yandex Mobile Ads SDK (not served): request settings for full-screen ads: just the ad unit id.
package com.yandex.mobile.ads.common;

/** Ad unit id of a rewarded or interstitial request. */
public final class AdRequestConfiguration {
    private final String adUnitId;

    AdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Builds an {@link AdRequestConfiguration} for one ad unit. */
    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId);
        }
    }
}
