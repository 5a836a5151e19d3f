// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.impl.mediation;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class g_2 {
    public static void k(Object p0) {
    }

    public static <T> T t(Object p0, Object p1) {
        return null;
    }

    public static void w(Object p0, Object p1) {
    }
}
