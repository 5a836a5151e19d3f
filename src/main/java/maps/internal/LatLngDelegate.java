/*
 * Lists the remote calls on a map shape; each one crosses a binder, so any of them can throw
 * RemoteException, for example when the remote process has died.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/** A remote map shape with a centre and a size (the calls LatLngProxy makes). */
public interface LatLngDelegate extends IInterface {
    void setLatLng(LatLng latLng) throws RemoteException;

    boolean equalsRemote(LatLngDelegate other) throws RemoteException;

    void setDoubleValue(double d) throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    void remove() throws RemoteException;
}
