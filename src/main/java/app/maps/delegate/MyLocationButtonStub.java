/*
 * Receives a map point over binder under code 1 and, if the activity's bottom sheet is showing,
 * reports a map interaction and hides it. The activity comes from the ConsentInfoUpdateListener
 * held as this MapClickCallback's listener, so both casts must hold.
 */
package app.maps.delegate;

import app.handlers.ConsentInfoUpdateListener;

import callbacks.MapClickCallback;

import ipc.BaseStub;
import ipc.ParcelHelper;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tat.example.ildar.seer.Main_Activity;

public abstract class MyLocationButtonStub extends BaseStub {

    public MyLocationButtonStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) throws RemoteException {
        if (code == 1) {
            LatLng latLng = (LatLng) ParcelHelper.readParcelable(in, LatLng.CREATOR);
            ParcelHelper.ensureFullyRead(in);
            Main_Activity activity = ((ConsentInfoUpdateListener) ((MapClickCallback) this).clickListener).activity;
            BottomSheetBehavior behavior = activity.bottomSheetBehavior;
            // With no bottom sheet behavior set, the call still succeeds and does nothing.
            if (behavior != null) {
                int state = behavior.getState();
                // hide the sheet when it is expanded (3) or collapsed (4)
                if (state == 3 || state == 4) {
                    activity.onMapInteraction();
                    // 5 is BottomSheetBehavior's hidden state; other states, such as dragging,
                    // settling or already hidden, are left alone.
                    activity.bottomSheetBehavior.setState(5);
                }
            }
            out.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
