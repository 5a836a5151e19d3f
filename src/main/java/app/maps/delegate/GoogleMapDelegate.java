/*
 * Declares the remote map contract the app calls: adding circles and markers, camera moves, map
 * type and style, my-location state, UI settings, projection access and listener registration.
 * Camera calls take the IWrappedObject built by CameraUpdateFactoryDelegate.
 */
package app.maps.delegate;

import callbacks.CameraAnimationCallback;
import callbacks.InfoWindowCallback;
import callbacks.MapClickCallback;
import callbacks.MapEventCallback;
import callbacks.MapPointCallback;
import callbacks.MarkerClickCallback;

import ipc.CircleDelegate;
import ipc.MarkerDelegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import wrapper.IWrappedObject;

public interface GoogleMapDelegate extends IInterface {

    CircleDelegate addCircle(CircleOptions paramCircleOptions) throws android.os.RemoteException;

    ProjectionDelegate getProjection() throws RemoteException;

    void clear() throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * Returns nothing; getUiSettingsDelegate is the member that hands back a UiSettingsDelegate.
     */
    void getUiSettings() throws RemoteException;

    void setOnMapClickListener(MapEventCallback paramListener) throws RemoteException;

    /**
     * Takes a MapPointCallback, the type MapClickStub casts itself to when a point arrives.
     */
    void setOnCameraMoveListener(MapPointCallback paramListener) throws RemoteException;

    void setMapType(int paramInt) throws RemoteException;

    MarkerDelegate addMarker(MarkerOptions paramMarkerOptions) throws RemoteException;

    /**
     * Takes a MapClickCallback, the type MyLocationButtonStub casts itself to before hiding the
     * bottom sheet.
     */
    void setOnMarkerClickListener(MapClickCallback paramListener) throws RemoteException;

    void setOnInfoWindowClickListener(InfoWindowCallback paramListener) throws RemoteException;

    /**
     * Takes a MarkerClickCallback, the type MarkerInfoStub casts itself to when a marker binder
     * arrives.
     */
    void setOnMyLocationButtonClickListener(MarkerClickCallback paramListener) throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    void setMyLocationEnabled(boolean paramBoolean) throws RemoteException;

    void moveCamera(IWrappedObject paramIObjectWrapper) throws RemoteException;

    /**
     * On the callback's side, CameraIdleStub clears the activity's camera-moving flag on either of
     * its two codes.
     */
    void animateCamera(IWrappedObject paramIObjectWrapper, CameraAnimationCallback paramIGoogleMapCallback) throws RemoteException;

    UiSettingsDelegate getUiSettingsDelegate() throws RemoteException;

    boolean setMapStyle(MapStyleOptions paramMapStyleOptions) throws RemoteException;
}
