// Stand-in for ironSource ads SDK (not served): listener interface; never called, since nothing loads or initialises here.
package com.unity3d.ironsourceads;

/** Only the methods the app overrides or calls, all with empty defaults. */
public interface InitListener {
}
