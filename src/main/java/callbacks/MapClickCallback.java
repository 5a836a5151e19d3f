/*
 * Stores a map-click listener for MyLocationButtonStub under the IOnMapClickListener descriptor,
 * the same descriptor MapPointCallback gives MapClickStub; clickListener is not checked here.
 */
package callbacks;

import app.maps.delegate.MyLocationButtonStub;

/**
 * Binder callback for a map tap that closes the bottom sheet: keeps the app's listener in clickListener; MyLocationButtonStub does the work.
 */
public final class MapClickCallback extends MyLocationButtonStub {
    public final Object clickListener;

    public MapClickCallback(Object clickListener) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
        this.clickListener = clickListener;
    }
}
