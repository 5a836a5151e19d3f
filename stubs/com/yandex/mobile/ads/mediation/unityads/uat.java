// Stand-in for Yandex Mobile Ads SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.yandex.mobile.ads.mediation.unityads;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class uat {
    public static void b(Object p0) {
    }
}
