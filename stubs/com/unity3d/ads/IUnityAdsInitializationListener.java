// Stand-in for Unity Ads SDK (not served): interface the app refers to; does nothing.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    default void onInitializationComplete() {
    }
}
