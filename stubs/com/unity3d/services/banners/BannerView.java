// Stand-in for Unity Ads SDK (not served): type the app refers to; does nothing.
package com.unity3d.services.banners;

public class BannerView {
    public static void a(Object p0) {
    }
}
