// Stand-in for Google Mobile Ads SDK internals (not served): obfuscated internal interface that the app's merged lambda classes implement; members do nothing.
package com.google.android.gms.internal.ads;

/** Only the methods the app overrides or calls, all with empty defaults. */
public interface HD {
    default com.google.android.gms.internal.ads.s30 a(com.google.android.gms.internal.ads.WC p0) {
        return null;
    }

    default void zza(Object p0) {
    }

    default Object zza_2(Object p0) {
        return null;
    }
}
