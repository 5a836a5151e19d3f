// Stand-in for Google Mobile Ads SDK internals (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.google.android.gms.internal.ads;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class V10 extends com.google.android.gms.internal.ads.WC {
    /** Key bytes holder (Tink SecretBytes): b is the Bytes (c60) value. */
    public Secret d;

    /** Output prefix. */
    public c60 f;

    public static class Secret {
        public Object b;
    }
}
