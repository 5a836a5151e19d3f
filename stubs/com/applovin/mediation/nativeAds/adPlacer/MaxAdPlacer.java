// Stand-in for AppLovin SDK (not served): named by casts and synthetic lambda helpers in the app's merged lambda classes; members do nothing.
package com.applovin.mediation.nativeAds.adPlacer;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class MaxAdPlacer {
    public static void c(Object p0) {
    }
}
