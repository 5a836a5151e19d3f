// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.impl;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class x9 {
    public static void E(Object p0) {
    }

    public static void F(Object p0) {
    }

    public static void G(Object p0) {
    }

    public static <T> T H(Object p0) {
        return null;
    }
}
