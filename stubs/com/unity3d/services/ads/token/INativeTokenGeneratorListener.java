// Stand-in for Unity Ads SDK (not served): interface the app refers to; does nothing.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    default void onReady(String p0) {
    }
}
