/*
 * Receives a map point over binder under code 1, checks the request was fully read, and starts a
 * LocationTask on a new thread with the activity taken from the listener's owner. The empty
 * success reply is written at once, without waiting for that thread.
 */
package app.maps.delegate;

import app.handlers.LocationTask;

import callbacks.MapPointCallback;

import ipc.BaseStub;
import ipc.ParcelHelper;

import listeners.MapPointListener;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;

public abstract class MapClickStub extends BaseStub {
    public MapClickStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) throws RemoteException {
        if (code == 1) {
            LatLng latLng = (LatLng) ParcelHelper.readParcelable(in, LatLng.CREATOR);
            ParcelHelper.ensureFullyRead(in);
            // Both casts must hold: this instance must be a MapPointCallback and its listener's
            // owner a Main_Activity, or a ClassCastException is thrown.
            MapPointListener listener = (MapPointListener) ((MapPointCallback) this).pointListener;
            Main_Activity activity = (Main_Activity) listener.owner;
            // handle the tapped point off the binder thread
            new Thread(new LocationTask(0, activity, latLng)).start();
            out.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
