/*
 * Passes MapClickStub the map-click interface descriptor and keeps pointListener exactly as given,
 * with no type or null check.
 */
package callbacks;

import app.maps.delegate.MapClickStub;

/**
 * Binder callback for a map tap: keeps the app's listener in pointListener; MapClickStub does the work.
 */
public final class MapPointCallback extends MapClickStub {
    public final Object pointListener;

    public MapPointCallback(Object pointListener) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
        this.pointListener = pointListener;
    }
}
