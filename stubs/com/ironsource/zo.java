// Stand-in for ironSource SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.ironsource;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class zo {
    public static void f(Object p0) {
    }

    public static void g(Object p0) {
    }

    public static void h(Object p0) {
    }

    public static void j(Object p0) {
    }

    public static void k(Object p0) {
    }
}
