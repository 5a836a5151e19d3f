// Stand-in for ironSource SDK (not served): named by casts and synthetic lambda helpers in the app's merged lambda classes; members do nothing.
package com.ironsource.mediationsdk.testSuite;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class TestSuiteActivity {
    public static void c(Object p0) {
    }

    public static void d(Object p0) {
    }
}
