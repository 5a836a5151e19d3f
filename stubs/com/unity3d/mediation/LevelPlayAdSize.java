// Stand-in for Unity LevelPlay mediation SDK (not served): a banner size value; never created here.
package com.unity3d.mediation;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class LevelPlayAdSize {
}
