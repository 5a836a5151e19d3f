// Stand-in for ironSource SDK (not served): interface the app refers to; does nothing.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    default void onInitializationComplete() {
    }
}
