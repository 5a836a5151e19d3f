// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.impl.sdk;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class j_2 {
    public static void k(Object p0) {
    }

    public static void l(Object p0) {
    }

    public static void m(Object p0) {
    }

    public static void n(Object p0, Object p1) {
    }

    public static void o(Object p0, Object p1) {
    }

    public static void q(Object p0) {
    }
}
