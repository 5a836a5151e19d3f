// Stand-in for AppMetrica SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package io.appmetrica.analytics.impl;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class n0_2 {
    public void a(Object p0) {
    }
}
