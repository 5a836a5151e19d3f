// Stand-in for Yandex Mobile Ads SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.yandex.mobile.ads.impl;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class w72 {
    public static class a_2 {
        public static void b(Object p0, Object p1) {
        }

        public static void c(Object p0, Object p1) {
        }

        public static void h(Object p0, Object p1) {
        }

        public static void j(Object p0, Object p1) {
        }
    }
}
