// Stand-in for Yandex Mobile Ads SDK (not served): obfuscated internal interface that the app's merged lambda classes implement; members do nothing.
package com.yandex.mobile.ads.impl;

/** Only the methods the app overrides or calls, all with empty defaults. */
public interface um {
    default android.view.View.OnClickListener a(com.yandex.mobile.ads.impl.me p0, com.yandex.mobile.ads.impl.fn0 p1, com.yandex.mobile.ads.impl.b3_2 p2, com.yandex.mobile.ads.impl.a21 p3, com.yandex.mobile.ads.impl.li1 p4, com.yandex.mobile.ads.impl.i80 p5) {
        return null;
    }

    public static class a_2 {
        public static <T> T b(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
            return null;
        }
    }
}
