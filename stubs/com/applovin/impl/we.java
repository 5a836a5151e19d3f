// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.impl;

public class we {
    public interface a_2 {
        default Object a(Object p0) {
            return null;
        }
    }
}
