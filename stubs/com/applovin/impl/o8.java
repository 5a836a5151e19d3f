// Stand-in for AppLovin SDK (not served): obfuscated internal interface that the app's merged lambda classes implement; members do nothing.
package com.applovin.impl;

/** Only the methods the app overrides or calls, all with empty defaults. */
public interface o8 {
    default com.applovin.impl.k8[] a() {
        return null;
    }

    default com.applovin.impl.k8[] a(android.net.Uri p0, java.util.Map p1) {
        return null;
    }

    default boolean a(int p0, int p1, int p2, int p3, int p4) {
        return false;
    }
}
