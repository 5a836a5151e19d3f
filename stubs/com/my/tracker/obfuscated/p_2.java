// Stand-in for myTracker SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.my.tracker.obfuscated;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class p_2 {
    public static void x(Object p0, Object p1) {
    }
}
