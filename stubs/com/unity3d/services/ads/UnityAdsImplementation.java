// Stand-in for Unity Ads SDK (not served): type the app refers to; does nothing.
package com.unity3d.services.ads;

public class UnityAdsImplementation {
    public static void a(Object p0) {
    }
}
