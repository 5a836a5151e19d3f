// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.impl;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class wq {
    public static class a_2 {
        public static void a(Object p0, Object p1) {
        }

        public static void h(Object p0, Object p1) {
        }

        public static void i(Object p0, Object p1) {
        }
    }
}
