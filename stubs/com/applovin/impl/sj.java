// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.impl;

public class sj {
    public static <T> T a(Object p0, Object p1) {
        return null;
    }
}
