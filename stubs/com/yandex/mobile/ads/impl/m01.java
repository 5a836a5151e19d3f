// Stand-in for Yandex Mobile Ads SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.yandex.mobile.ads.impl;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class m01 {
    public static <T> T d(Object p0) {
        return null;
    }

    public static void e(Object p0) {
    }

    public static void g(Object p0) {
    }
}
