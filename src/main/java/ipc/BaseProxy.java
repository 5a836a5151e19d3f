/*
 * Builds and sends binder calls to a remote object. A call starts with obtainData, which writes
 * the token the remote side checks; then one transact method sends it under a code. Every transact
 * method recycles the data parcel, so that parcel must not be used after sending. Only
 * transactAndRead and transactForReply hand the reply back to the caller.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface (Play services' internal proxy base): each call writes the
 * interface token, transacts with a code and reads the reply's exception header.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new data parcel that already holds the interface token. */
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // Must be the first thing in the parcel, because the stub's enforceInterface reads the
        // token before any argument.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Transacts and returns the reply (exception header read); the caller recycles it. */
    public final Parcel transactAndRead(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this a two-way call that blocks until the remote side returns.
            remote.transact(code, data, reply, 0);
            // Any exception the remote side wrote into the reply is thrown here as a local runtime
            // exception; otherwise this moves past the reply's header so results can be read next.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // The reply is recycled here only on failure; on success the caller owns it and must
            // recycle it after reading.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Same as transactAndRead. */
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        return transactAndRead(data, code);
    }

    /** Transacts, checks the reply for an exception and recycles both parcels. */
    public final void transactAndRecycle(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** Transacts without waiting for a reply. */
    public final void transactOneWay(Parcel data, int code) throws RemoteException {
        try {
            // No reply parcel is passed because a one-way transaction returns at once and carries
            // no result or remote exception.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
