// Stand-in for Unity LevelPlay mediation SDK (not served): listener interface; never called, since nothing loads or initialises here.
package com.unity3d.mediation.banner;

/** Only the methods the app overrides or calls, all with empty defaults. */
public interface LevelPlayBannerAdViewListener {
}
