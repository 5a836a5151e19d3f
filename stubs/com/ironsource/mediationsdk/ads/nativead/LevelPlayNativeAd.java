// Stand-in for ironSource SDK (not served): named by casts and synthetic lambda helpers in the app's merged lambda classes; members do nothing.
package com.ironsource.mediationsdk.ads.nativead;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class LevelPlayNativeAd {
    public static void c(Object p0) {
    }

    public static void e(Object p0, Object p1) {
    }
}
