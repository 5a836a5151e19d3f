// Stand-in for Yandex Mobile Ads SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.yandex.mobile.ads.impl;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class le0 {
    public static <T> T c(Object p0, Object p1, Object p2, Object p3, Object p4) {
        return null;
    }

    public interface a_2 {
        default boolean a(int p0, int p1, int p2, int p3, int p4) {
            return false;
        }
    }
}
