// Stand-in for Google Maps' CircleOptions (not served). The app sets the fields by their obfuscated
// names: b center, c radius in metres, d stroke width, f stroke colour, g fill colour.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    public LatLng b;
    public double c;
    public float d = 10f;
    public int f = 0xff000000;
    public int g;
}
