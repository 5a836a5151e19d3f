// Stand-in for ironSource SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.ironsource;

public class rc {
    public static <T> T k(Object p0, Object p1) {
        return null;
    }
}
