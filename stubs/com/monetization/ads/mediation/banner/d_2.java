// Stand-in for Yandex Mobile Ads (monetization) SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package com.monetization.ads.mediation.banner;

public class d_2 {
}
