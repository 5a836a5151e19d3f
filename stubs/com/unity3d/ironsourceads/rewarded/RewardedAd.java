// Stand-in for ironSource ads SDK (not served): named by casts and synthetic lambda helpers in the app's merged lambda classes; members do nothing.
package com.unity3d.ironsourceads.rewarded;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class RewardedAd {
}
