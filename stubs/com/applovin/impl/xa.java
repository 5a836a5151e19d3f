// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.impl;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class xa {
    public interface a_2 {
        default boolean a(int p0, int p1, int p2, int p3, int p4) {
            return false;
        }
    }
}
