// Stand-in for Yandex Mobile Ads SDK (not served): the error of a failed show; never raised, since no ad loads.
package com.yandex.mobile.ads.common;

/** Why showing an ad failed. */
public class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
