// Stand-in for Google Mobile Ads SDK internals (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.google.android.gms.internal.ads;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class c60 {
    /** The bytes held (Tink Bytes); empty here. */
    public byte[] bytes = new byte[0];

    /** A copy of the bytes. */
    public byte[] b() {
        return bytes.clone();
    }
}
