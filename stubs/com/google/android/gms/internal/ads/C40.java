// Stand-in for Google Mobile Ads SDK internals (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.google.android.gms.internal.ads;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class C40 {
    public static <T> T G() {
        return null;
    }

    public static void L(Object p0, Object p1) {
    }

    public static void M(Object p0, Object p1) {
    }

    public <T> T c() {
        return null;
    }
}
