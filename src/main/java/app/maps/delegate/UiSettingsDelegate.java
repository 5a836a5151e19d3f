/*
 * Declares three argument-free UI setting calls; the proxy sends each with a fixed zero flag.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    void setZoomControlsEnabled() throws  RemoteException;

    void setCompassEnabled() throws RemoteException;

    void setMyLocationButtonEnabled() throws RemoteException;
}
