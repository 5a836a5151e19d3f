// Stand-in for ironSource SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.ironsource;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class ck {
    public static void g(Object p0) {
    }

    public static void h(Object p0) {
    }

    public static void i(Object p0, Object p1) {
    }

    public static void m(Object p0) {
    }

    public static void n(Object p0) {
    }

    public static void o(Object p0, Object p1) {
    }

    public static void s(Object p0, Object p1) {
    }

    public static void t(Object p0, Object p1) {
    }

    public static void w(Object p0, Object p1) {
    }
}
