// Stand-in for AppLovin SDK (not served): type the app refers to; does nothing.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void c(Object p0) {
    }
}
