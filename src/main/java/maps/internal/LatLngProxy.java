/*
 * Client-side binder proxy for LatLngDelegate. Each method takes a parcel from obtainData, writes
 * its arguments and sends a fixed transaction code. One-way calls go through transactAndRecycle,
 * while calls with results read them from the reply of transactForReply. The codes are: 1 remove,
 * 3 setLatLng, 5 setDoubleValue, 17 equalsRemote and 18 hashCodeRemote.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngProxy extends BaseBinderProxy implements LatLngDelegate {
    public LatLngProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void setLatLng(LatLng latLng) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, latLng);
        transactAndRecycle(data, 3);
    }

    @Override
    public final boolean equalsRemote(LatLngDelegate other) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, other);
        Parcel reply = transactForReply(data, 17);
        // The remote side replies with an int, and any nonzero value means equal.
        boolean z = reply.readInt() != 0;
        // Replies from transactForReply are recycled here once read.
        reply.recycle();
        return z;
    }

    @Override
    public final void setDoubleValue(double d) throws RemoteException {
        Parcel data = obtainData();
        data.writeDouble(d);
        transactAndRecycle(data, 5);
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel reply = transactForReply(obtainData(), 18);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void remove() throws RemoteException {
        transactAndRecycle(obtainData(), 1);
    }
}
