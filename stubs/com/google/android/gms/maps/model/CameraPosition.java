// Stand-in for Google Maps' CameraPosition (not served). Fields by the app's obfuscated names:
// b target, c zoom, d tilt, e bearing.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng b;
    public final float c;
    public final float d;
    public final float e;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        b = target;
        c = zoom;
        d = tilt;
        e = bearing;
    }
}
