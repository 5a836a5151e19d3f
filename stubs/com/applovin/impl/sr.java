// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.impl;

public class sr {
    public static void h(Object p0) {
    }
}
