/*
 * Client-side proxy for the projection delegate: each method fills a request from obtainData,
 * sends it under its own code and reads the reply. Methods returning a map model read it from the
 * reply themselves and then recycle it; toScreenLocation leaves the reply to
 * BinderParcels.readWrapper.
 */
package app.maps.delegate;

import validators.BinderParcels;

import ipc.BaseProxy;
import ipc.ParcelHelper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import wrapper.IWrappedObject;
import wrapper.WrappedObject;

public final class ProjectionProxy extends BaseProxy implements ProjectionDelegate {

    public ProjectionProxy(IBinder b, String d) {
        super(b, d);
    }

    @Override
    public final LatLng fromScreenLocation(WrappedObject point) throws RemoteException {
        Parcel c = obtainData();
        // The point travels as a binder, not as a flattened value.
        ParcelHelper.writeBinder(c, point);
        Parcel a = transactAndRead(c, 1);
        LatLng l = (LatLng) ParcelHelper.readParcelable(a, LatLng.CREATOR);
        // Recycling comes only after the LatLng is read, since a recycled parcel must not be read
        // again.
        a.recycle();
        return l;
    }

    @Override
    public final IWrappedObject toScreenLocation(LatLng l) throws RemoteException {
        Parcel c = obtainData();
        ParcelHelper.writeParcelable(c, l);
        return BinderParcels.readWrapper(transactAndRead(c, 2));
    }

    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        Parcel a = this.transactAndRead(this.obtainData(), 3);
        VisibleRegion v = (VisibleRegion) ParcelHelper.readParcelable(a, VisibleRegion.CREATOR);
        a.recycle();
        return v;
    }
}
