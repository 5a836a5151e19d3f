// Stand-in for Google Mobile Ads SDK internals (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.google.android.gms.internal.ads;

public class e10 extends com.google.android.gms.internal.ads.WC {
    public com.google.android.gms.internal.ads.j10 c;

    public Object d;

    public Object g;
}
