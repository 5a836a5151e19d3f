// Stand-in for Unity Ads SDK (not served): type the app refers to; does nothing.
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public static void a(Object p0) {
    }
}
