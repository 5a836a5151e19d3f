// Stand-in for Unity Ads SDK (not served): listener interface; never called, since nothing loads or initialises here.
package com.unity3d.services.ads.token;

/** Only the methods the app overrides or calls, all with empty defaults. */
public interface INativeTokenGeneratorListener {
    /**
     * Abstract in Unity Ads; an empty default here.
     */
    default void onReady(String p0) {
    }
}
