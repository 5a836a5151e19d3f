// Stand-in for Google Mobile Ads SDK internals (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.google.android.gms.internal.ads;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class Q40 {
    /** The parsed ChaCha20Poly1305Key proto's version; only 0 is accepted by the app's parser. */
    public int F() {
        return 0;
    }

    public static <T> T H(Object p0, Object p1) {
        return null;
    }

    /** Its key value. */
    public q60 I() {
        return new q60();
    }
}
