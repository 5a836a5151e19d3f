// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.impl;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class v9 {
    public static void F(Object p0) {
    }

    public static void G(Object p0) {
    }

    public static void H(Object p0) {
    }

    public static void I(Object p0) {
    }

    public static void K(Object p0) {
    }

    public static void L(Object p0) {
    }

    public static void M(Object p0) {
    }

    public static void N(Object p0) {
    }
}
