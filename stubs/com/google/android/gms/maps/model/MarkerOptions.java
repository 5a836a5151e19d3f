// Stand-in for Google Maps' MarkerOptions (not served): what a new marker is made of. The app sets
// the position as field b; the other fields are the real builder calls.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    /** position under the app's obfuscated name. */
    public LatLng b;
    public String title;
    public String snippet;
    public float rotation;
    public float alpha = 1f;
    public boolean visible = true;
    public BitmapDescriptor icon;

    /**
     * A null position is kept here, while the real builder throws IllegalArgumentException for it.
     */
    public MarkerOptions position(LatLng latLng) {
        b = latLng;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return b;
    }
}
