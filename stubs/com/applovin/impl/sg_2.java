// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.impl;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class sg_2 {
    public static void p(Object p0) {
    }

    public static void r(Object p0) {
    }

    public static void s(Object p0) {
    }

    public static void t(Object p0) {
    }

    public static void u(Object p0) {
    }
}
