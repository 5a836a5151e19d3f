// Stand-in for Yandex Mobile Ads SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.yandex.mobile.ads.impl;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class u21 {
    public interface a_2 {
        default void a(android.content.Context p0) {
        }
    }
}
