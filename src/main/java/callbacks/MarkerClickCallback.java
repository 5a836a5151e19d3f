/*
 * Passes MarkerInfoStub the marker-click interface descriptor and keeps markerListener exactly as
 * given, with no type or null check.
 */
package callbacks;

import app.maps.delegate.MarkerInfoStub;

/**
 * Binder callback for a marker click: keeps the app's listener in markerListener; MarkerInfoStub does the work.
 */
public final class MarkerClickCallback extends MarkerInfoStub {
    public final Object markerListener;

    public MarkerClickCallback(Object markerListener) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
        this.markerListener = markerListener;
    }
}
