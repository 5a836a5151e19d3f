// Stand-in for AppLovin SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.applovin.impl;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class o2_2 {
    public interface a_2 {
        default com.applovin.impl.o2_2 a(android.os.Bundle p0) {
            return null;
        }
    }
}
