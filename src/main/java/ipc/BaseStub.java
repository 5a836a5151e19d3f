/*
 * Receives binder calls on the service side: onTransact lets Binder handle its own codes, checks
 * the interface token on app codes and forwards them to the subclass's dispatchTransaction.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service side of a binder interface (Play services' internal stub base): onTransact checks the
 * interface token and hands the call to dispatchTransaction.
 */
public abstract class BaseStub extends Binder implements IInterface {
    private final String descriptor;

    public BaseStub(String descriptor) {
        this.descriptor = descriptor;
        // attachInterface makes queryLocalInterface return this object for the descriptor, so a
        // caller in the same process can use it directly instead of through a proxy.
        if (descriptor != null) {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one call; returns false for a code it does not know. */
    public abstract boolean dispatchTransaction(int code, Parcel in, Parcel out) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION belong to Binder itself, such as interface and dump
        // requests, so they skip the token check.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        if (descriptor != null) {
            // Throws SecurityException when the caller's token does not match, before any argument
            // is read.
            data.enforceInterface(descriptor);
        }
        return dispatchTransaction(code, data, reply);
    }
}
