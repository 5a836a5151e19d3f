// Stand-in for Yandex Mobile Ads (monetization) SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.monetization.ads.mediation.banner;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class e_2 {
    public static void b(Object p0) {
    }
}
