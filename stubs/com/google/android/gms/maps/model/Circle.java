// Stand-in for Google Maps' Circle (not served): a circle kept by the GoogleMap stand-in (Z2.b_2).
package com.google.android.gms.maps.model;

/**
 * Fixed once made: there are no setters and no remove(), unlike the real Circle, which can be
 * changed or removed after it is added.
 */
public final class Circle {
    public final LatLng center;
    public final double radius;
    public final float strokeWidth;
    public final int strokeColor;
    public final int fillColor;

    public Circle(CircleOptions options) {
        center = options.b;
        radius = options.c;
        strokeWidth = options.d;
        strokeColor = options.f;
        fillColor = options.g;
    }
}
