// Stand-in for Google Mobile Ads SDK (not served): keeps the request configuration; no ad network is contacted.
package com.google.android.gms.ads;

/** Global settings of the ads SDK. */
public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
