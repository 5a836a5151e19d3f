// Stand-in for Yandex Mobile Ads (monetization) SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.monetization.ads.exo.drm;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class m_2 {
    public interface c_2 {
        default com.monetization.ads.exo.drm.m_2 a(java.util.UUID p0) {
            return null;
        }
    }
}
