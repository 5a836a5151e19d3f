// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.impl.sdk.ad;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class b_2 {
    public static <T> T E(Object p0, Object p1) {
        return null;
    }

    public static <T> T M(Object p0, Object p1) {
        return null;
    }

    public static <T> T N(Object p0, Object p1) {
        return null;
    }

    public static <T> T Q(Object p0) {
        return null;
    }

    public static <T> T U(Object p0, Object p1) {
        return null;
    }

    public static <T> T V(Object p0, Object p1) {
        return null;
    }

    public static <T> T x(Object p0) {
        return null;
    }
}
