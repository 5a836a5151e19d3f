// Stand-in for Google Mobile Ads SDK internals (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.google.android.gms.internal.ads;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class V40 {
    /** The parsed HmacKey proto's version; only 0 is accepted by the app's parser. */
    public int F() {
        return 0;
    }

    public static <T> T I(Object p0, Object p1) {
        return null;
    }

    /** Its HmacParams: F() the tag size, G() the hash type. */
    public Params J() {
        return new Params();
    }

    /** Its key value. */
    public q60 K() {
        return new q60();
    }

    /** HmacParams proto stand-in; nothing is parsed here. */
    public static class Params {
        public int F() {
            return 0;
        }

        public Object G() {
            return null;
        }
    }
}
