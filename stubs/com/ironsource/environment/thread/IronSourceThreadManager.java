// Stand-in for ironSource SDK (not served): type the app refers to; does nothing.
package com.ironsource.environment.thread;

public class IronSourceThreadManager {
    public static void b(Object p0, Object p1) {
    }

    public static void c(Object p0) {
    }
}
