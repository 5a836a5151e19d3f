/*
 * Declares the remote factory whose methods each build a camera update and return it as an
 * IWrappedObject, the type GoogleMapDelegate.moveCamera and animateCamera accept.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import wrapper.IWrappedObject;

public interface CameraUpdateFactoryDelegate extends IInterface {

    IWrappedObject newCameraPosition(CameraPosition paramCameraPosition) throws RemoteException;

    IWrappedObject newLatLngBounds() throws RemoteException;

    IWrappedObject newLatLngZoom(LatLng paramLatLng, float paramFloat) throws RemoteException;

    IWrappedObject newCenterCamera() throws RemoteException;

}
