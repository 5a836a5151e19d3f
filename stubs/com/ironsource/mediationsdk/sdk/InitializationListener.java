// Stand-in for ironSource SDK (not served): listener interface; never called, since nothing loads or initialises here.
package com.ironsource.mediationsdk.sdk;

/** Only the methods the app overrides or calls, all with empty defaults. */
public interface InitializationListener {
    /**
     * Empty default here, unlike the ironSource SDK, where this method is abstract and each
     * listener must implement it.
     */
    default void onInitializationComplete() {
    }
}
