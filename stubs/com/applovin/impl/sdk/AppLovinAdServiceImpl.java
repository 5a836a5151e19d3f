// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.impl.sdk;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class AppLovinAdServiceImpl {
    public static void c(Object p0, Object p1) {
    }
}
