// Stand-in for Unity LevelPlay mediation SDK (not served): interface the app refers to; does nothing.
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {
}
