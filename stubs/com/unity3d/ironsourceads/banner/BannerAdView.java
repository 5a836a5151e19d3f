// Stand-in for ironSource ads SDK (not served): type the app refers to; does nothing.
package com.unity3d.ironsourceads.banner;

public class BannerAdView {
}
