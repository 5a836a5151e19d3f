// Stand-in for Yandex Mobile Ads SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.yandex.mobile.ads.impl;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class kn0 {
    public interface a_2 {
        default void a(com.ironsource.md p0) {
        }

        default void c() {
        }

        default void invoke(Object p0) {
        }
    }

    public interface b_2 {
        default void a(Object p0, com.yandex.mobile.ads.impl.c80 p1) {
        }
    }
}
