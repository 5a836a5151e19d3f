// Stand-in for Google Mobile Ads SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.google.android.gms.ads.internal.util.client;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class zzp extends RuntimeException {
}
