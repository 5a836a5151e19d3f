/*
 * Declares the remote map fragment contract: fragment lifecycle calls, state saving into a Bundle,
 * initialization with GoogleMapOptions, view creation and an asynchronous map request.
 */
package app.maps.delegate;

import callbacks.MapReadyCallback;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import wrapper.IWrappedObject;
import wrapper.WrappedObject;

public interface MapFragmentDelegate extends IInterface {

    /**
     * The result comes back wrapped as an IWrappedObject, while the inputs travel as
     * WrappedObject.
     */
    IWrappedObject createView(WrappedObject paramObjectWrapper, WrappedObject paramObjectWrapper2, Bundle paramBundle) throws RemoteException;

    void initialize(WrappedObject paramObjectWrapper, GoogleMapOptions paramGoogleMapOptions, Bundle paramBundle) throws RemoteException;

    void onStart() throws RemoteException;

    /**
     * Returns nothing; the map arrives later through the MapReadyCallback.
     */
    void getMapAsync(MapReadyCallback paramCallback) throws RemoteException;

    void onSaveInstanceState(Bundle paramBundle) throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onCreate(Bundle paramBundle) throws RemoteException;
}
