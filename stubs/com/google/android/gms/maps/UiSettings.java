// Stand-in for Google Maps' UiSettings (not served). The app calls c() setZoomControlsEnabled(false),
// a() setCompassEnabled(false) and b() setMyLocationButtonEnabled(false) by obfuscated names.
package com.google.android.gms.maps;

public final class UiSettings {
    public boolean zoomControlsEnabled = true;
    public boolean compassEnabled = true;
    public boolean myLocationButtonEnabled = true;

    /**
     * Each only disables, unlike the public boolean setters.
     */
    public void a() {
        compassEnabled = false;
    }

    public void b() {
        myLocationButtonEnabled = false;
    }

    public void c() {
        zoomControlsEnabled = false;
    }
}
