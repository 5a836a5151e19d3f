// Stand-in for ironSource SDK (not served): type the app refers to; does nothing.
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity {
    public static void c(Object p0) {
    }

    public static void d(Object p0) {
    }
}
