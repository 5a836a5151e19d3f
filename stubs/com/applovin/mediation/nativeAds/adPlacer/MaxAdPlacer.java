// Stand-in for AppLovin SDK (not served): type the app refers to; does nothing.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(Object p0) {
    }
}
