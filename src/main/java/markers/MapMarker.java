/*
 * A value wrapper: showInfo only records a flag, and equality depends on the remote object rather
 * than on this wrapper.
 */
package markers;

import ipc.MarkerDelegate;

/**
 * A marker as reported by a marker-click binder call: wraps the remote MarkerDelegate. Two
 * MapMarkers are equal when they wrap the same delegate (or the same binder).
 */
public final class MapMarker {
    public final MarkerDelegate delegate;
    /** Set by showInfo: the info window was asked to open. */
    public boolean infoShown;

    public MapMarker(MarkerDelegate delegate) {
        this.delegate = delegate;
    }

    public void showInfo() {
        infoShown = true;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MapMarker)) {
            return false;
        }
        MarkerDelegate d = ((MapMarker) other).delegate;
        if (delegate == null || d == null) {
            // Two null delegates are equal; a null delegate and a non-null one are not.
            return delegate == d;
        }
        // Proxies made separately for one remote marker are different objects but return the same
        // IBinder, so comparing binders makes them equal.
        return delegate == d || delegate.asBinder() == d.asBinder();
    }

    @Override
    public int hashCode() {
        // Hashes the binder to match equals; a null delegate or a null binder hashes to 0.
        return delegate == null || delegate.asBinder() == null ? 0 : delegate.asBinder().hashCode();
    }
}
