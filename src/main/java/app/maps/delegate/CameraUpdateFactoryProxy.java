/*
 * Client-side proxy for the camera update factory: each method fills a request parcel from
 * obtainData, sends it under its own transaction code through transactAndRead, and hands the reply
 * to BinderParcels.readWrapper, whose result it returns.
 */
package app.maps.delegate;

import validators.BinderParcels;

import ipc.BaseProxy;
import ipc.ParcelHelper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import wrapper.IWrappedObject;

public final class CameraUpdateFactoryProxy extends BaseProxy implements CameraUpdateFactoryDelegate {

    public CameraUpdateFactoryProxy(IBinder b, String d) {
        super(b, d);
    }

    @Override
    public final IWrappedObject newCenterCamera() throws RemoteException {
        // The request carries only what obtainData puts in it; no arguments are written.
        return BinderParcels.readWrapper(this.transactAndRead(this.obtainData(), 2));
    }

    @Override
    public final IWrappedObject newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        Parcel c = obtainData();
        ParcelHelper.writeParcelable(c, cameraPosition);
        return BinderParcels.readWrapper(transactAndRead(c, 7));
    }

    @Override
    public final IWrappedObject newLatLngBounds() throws RemoteException
    {
        return BinderParcels.readWrapper(this.transactAndRead(this.obtainData(), 1));
    }

    @Override
    public final IWrappedObject newLatLngZoom(LatLng l, float f) throws RemoteException {
        Parcel c = obtainData();
        // The LatLng is written before the zoom float, and the receiving side must read them in
        // that same order or the values shift.
        ParcelHelper.writeParcelable(c, l);
        c.writeFloat(f);
        return BinderParcels.readWrapper(this.transactAndRead(c, 9));
    }
}
