// Stand-in for Google Mobile Ads SDK internals (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.google.android.gms.internal.ads;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class e10 extends com.google.android.gms.internal.ads.WC {
    public Object b;

    public com.google.android.gms.internal.ads.j10 c;

    public com.google.android.gms.internal.ads.e10 d;

    public Object g;
}
