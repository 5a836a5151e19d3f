// Stand-in for Google Mobile Ads SDK internals (not served): obfuscated internal interface that the app's merged lambda classes implement; members do nothing.
package com.google.android.gms.internal.ads;

/** Only the methods the app overrides or calls, all with empty defaults. */
public interface Uc0 {
}
