// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.impl;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class qr {
    public static void d(Object p0) {
    }
}
