// Stand-in for Yandex Mobile Ads SDK (not served): request settings for native ads: just the ad unit id.
package com.yandex.mobile.ads.nativeads;

/** Ad unit id of a native ad request. */
public final class NativeAdRequestConfiguration {
    private final String adUnitId;

    NativeAdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Builds a {@link NativeAdRequestConfiguration} for one ad unit. */
    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(adUnitId);
        }
    }
}
