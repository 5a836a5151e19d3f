/*
 * Gives the marker delegate a binder client that inherits every transact helper and adds no calls
 * of its own.
 */
package ipc;

import android.os.IBinder;

/** Client side of MarkerDelegate over a binder. */
public final class MarkerDelegateProxy extends BaseProxy implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
