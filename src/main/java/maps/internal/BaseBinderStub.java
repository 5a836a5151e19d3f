/*
 * A stub base that keeps BaseStub's token check but answers false for every code, so Binder
 * reports each call as unhandled unless a subclass overrides dispatchTransaction.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

/** Service side of a maps binder interface (see ipc.BaseStub); knows no calls by default. */
public abstract class BaseBinderStub extends ipc.BaseStub {
    protected BaseBinderStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel in, Parcel out) throws RemoteException {
        return false;
    }
}
