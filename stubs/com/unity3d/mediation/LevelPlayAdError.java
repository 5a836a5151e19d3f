// Stand-in for Unity LevelPlay mediation SDK (not served): type the app refers to; does nothing.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
