// Stand-in for Unity Ads SDK (not served): type the app refers to; does nothing.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void c(Object p0) {
    }
}
