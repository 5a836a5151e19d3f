/*
 * Handles camera-animation results arriving over binder: codes 1 and 2 both clear the activity's
 * camera-moving flag and then write an empty success reply. It casts itself to
 * CameraAnimationCallback to reach that flag, so any subclass that is not one fails with
 * ClassCastException.
 */
package app.maps.delegate;

import callbacks.CameraAnimationCallback;

import ipc.BaseStub;

import android.os.Parcel;
import android.os.RemoteException;

import tat.example.ildar.seer.Main_Activity$CameraCallback;

public abstract class CameraIdleStub extends BaseStub {

    public CameraIdleStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) throws RemoteException {
        // both finishing and cancelling end the camera movement
        switch (code) {
            case 1:
                ((Main_Activity$CameraCallback) ((CameraAnimationCallback) this).callback).this$0.cameraMoving = false;
                break;
            case 2:
                ((Main_Activity$CameraCallback) ((CameraAnimationCallback) this).callback).this$0.cameraMoving = false;
                break;
            // Unknown codes return false and leave the reply untouched.
            default:
                return false;
        }
        out.writeNoException();
        return true;
    }
}
