/*
 * Receives a marker over binder under code 1, turns its binder into a MarkerDelegate, wraps it as
 * a MapMarker and reacts in the activity reached through its listener. Clicking one of the
 * activity's three fixed markers shows its info window; any other marker, when selection is
 * enabled, replaces the current selection and has its details shown.
 */
package app.maps.delegate;

import app.handlers.ApplovinAdMapper;

import callbacks.MarkerClickCallback;

import ipc.BaseStub;
import ipc.MarkerDelegate;
import ipc.MarkerDelegateProxy;
import ipc.ParcelHelper;

import markers.MapMarker;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import tat.example.ildar.seer.Main_Activity;

public abstract class MarkerInfoStub extends BaseStub {

    public MarkerInfoStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) throws RemoteException {
        if (code == 1) {
            IBinder iBinder = in.readStrongBinder();
            MarkerDelegate marker;
            // A null binder yields a null delegate, which is still wrapped and compared below.
            if (iBinder == null) {
                marker = null;
            } else {
                // The descriptor lookup returns a same-process object directly; otherwise a
                // MarkerDelegateProxy is built over the same binder and descriptor.
                IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                if (iInterface instanceof MarkerDelegate) {
                    marker = (MarkerDelegate) iInterface;
                } else {
                    marker = new MarkerDelegateProxy(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
                }
            }
            ParcelHelper.ensureFullyRead(in);
            MapMarker clicked = new MapMarker(marker);
            Main_Activity activity = (Main_Activity) ((ApplovinAdMapper) ((MarkerClickCallback) this).markerListener).activity;
            if (clicked.equals(activity.firstMarker) | clicked.equals(activity.secondMarker) | clicked.equals(activity.thirdMarker)) {
                clicked.showInfo();
            } else if (activity.markerSelectionEnabled) {
                activity.onMapInteraction();
                activity.clearSelection();
                activity.showMarkerDetails(clicked);
            }
            out.writeNoException();
            // the click is always reported as handled
            out.writeInt(1);
            return true;
        } else {
            return false;
        }
    }
}
