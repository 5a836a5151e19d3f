/*
 * Client-side binder proxy that writes the int into a request parcel, sends transaction code 1,
 * and reads the wrapped object from the reply through WrapperReader.
 */
package maps.internal;

import validators.WrapperReader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public  final class BitmapProxy extends BaseBinderProxy implements BitmapInterface {

    public BitmapProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final wrappers.WrappedObject getBitmapDescriptor(int i) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(i);
        return WrapperReader.readWrapped(transactForReply(data, 1));
    }
}
