/*
 * Declares the entry-point contract that hands out other delegates, namely a map fragment
 * delegate, the camera update factory and a FactoryDelegate, plus padding, a version number and
 * map view calls taking wrapped objects.
 */
package app.maps.delegate;

import ipc.FactoryDelegate;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.WrappedObject;

public interface MapViewDelegate extends IInterface {

    void onMapReady(WrappedObject wrapper) throws RemoteException;

    void getMapView(WrappedObject wrapper) throws RemoteException;

    MapFragmentDelegate getMapFragment(WrappedObject wrapper) throws RemoteException;

    void setPadding(WrappedObject wrapper, int value) throws RemoteException;

    int getVersion() throws RemoteException;

    CameraUpdateFactoryDelegate getCameraUpdateFactory() throws RemoteException;

    FactoryDelegate getGoogleMapDelegate() throws RemoteException;
}
