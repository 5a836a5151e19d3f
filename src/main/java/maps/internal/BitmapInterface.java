/*
 * Binder interface with one remote call that takes an int and returns a wrapped object.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface BitmapInterface extends IInterface {

    public abstract wrappers.WrappedObject getBitmapDescriptor(int i) throws RemoteException;
}
