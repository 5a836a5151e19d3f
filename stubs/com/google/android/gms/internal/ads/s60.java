// Stand-in for Google Mobile Ads SDK internals (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.google.android.gms.internal.ads;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class s60 {
    public byte[] e() {
        return new byte[0];
    }

    public int j() {
        return 0;
    }

    public static <T> T v(Object p0, Object p1, Object p2) {
        return null;
    }
}
