// Stand-in for ironSource SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.ironsource.sdk.controller;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class v_2 {
    public static void i(Object p0, Object p1) {
    }

    public static void j(Object p0, Object p1) {
    }

    public static void k(Object p0, Object p1) {
    }

    public static class r_2 {
        public static void a(Object p0, Object p1) {
        }
    }
}
