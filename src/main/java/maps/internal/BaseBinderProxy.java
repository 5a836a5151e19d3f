/*
 * Adds no behaviour; it lets maps proxies extend a class in their own package.
 */
package maps.internal;

import android.os.IBinder;

/** Client side of a maps binder interface (see ipc.BaseProxy). */
public class BaseBinderProxy extends ipc.BaseProxy {
    public BaseBinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
