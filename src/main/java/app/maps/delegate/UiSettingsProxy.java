/*
 * Client-side proxy for UI settings: each method writes a single zero int and sends it through
 * transactOneWay under its own code.
 */
package app.maps.delegate;

import ipc.BaseProxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UiSettingsProxy extends BaseProxy implements UiSettingsDelegate {
    public UiSettingsProxy(IBinder b, String d) {
        super(b, d);
    }

    @Override
    public final void setZoomControlsEnabled() throws RemoteException {
        Parcel c = obtainData();
        // a false flag
        c.writeInt(0);
        // Nothing is read back, so callers learn no result beyond a possible RemoteException.
        transactOneWay(c, 18);
    }

    @Override
    public final void setCompassEnabled() throws RemoteException {
        Parcel c = obtainData();
        c.writeInt(0);
        transactOneWay(c, 2);
    }

    @Override
    public final void setMyLocationButtonEnabled() throws RemoteException {
        Parcel c = obtainData();
        c.writeInt(0);
        transactOneWay(c, 3);
    }
}
