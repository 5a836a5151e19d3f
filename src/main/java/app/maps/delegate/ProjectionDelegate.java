/*
 * Declares conversion between screen points and map coordinates plus the visible region query;
 * screen points go out as WrappedObject and come back as IWrappedObject.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import wrapper.IWrappedObject;
import wrapper.WrappedObject;

public interface ProjectionDelegate extends IInterface {
    LatLng fromScreenLocation(WrappedObject paramPoint) throws  RemoteException;

    IWrappedObject toScreenLocation(LatLng paramLatLng) throws RemoteException;

    VisibleRegion getVisibleRegion() throws RemoteException;
}
