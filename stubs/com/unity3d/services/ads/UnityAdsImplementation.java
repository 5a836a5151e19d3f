// Stand-in for Unity Ads SDK (not served): named by casts and synthetic lambda helpers in the app's merged lambda classes; members do nothing.
package com.unity3d.services.ads;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class UnityAdsImplementation {
    public static void a(Object p0) {
    }
}
