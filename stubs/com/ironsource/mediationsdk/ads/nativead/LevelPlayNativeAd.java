// Stand-in for ironSource SDK (not served): type the app refers to; does nothing.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void c(Object p0) {
    }

    public static void e(Object p0, Object p1) {
    }
}
