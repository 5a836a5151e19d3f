// Stand-in for Yandex Mobile Ads SDK (not served): an ad request without targeting; nothing is sent anywhere.
package com.yandex.mobile.ads.common;

/** A banner ad request; built by {@link Builder}. */
public final class AdRequest {
    AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
