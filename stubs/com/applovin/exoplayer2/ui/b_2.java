// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.exoplayer2.ui;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class b_2 {
    public static void b(Object p0) {
    }
}
