// Stand-in for Unity Ads SDK (not served): type the app refers to; does nothing.
package com.unity3d.ads.core.domain;

public class CommonInitAwaitingGetHeaderBiddingToken {
    public static void b(Object p0) {
    }
}
