/*
 * Wraps any object in a Binder that is its own IWrappedObject. wrap creates the handle, and unwrap
 * gets the value back only from an instance of this same class.
 */
package wrapper;

import android.os.Binder;
import android.os.IBinder;

/** Local handle for one object (Play services' ObjectWrapper): wrap and unwrap in-process. */
public final class WrappedObject extends Binder implements IWrappedObject {
    private final Object value;

    private WrappedObject(Object value) {
        this.value = value;
        // Registering under DESCRIPTOR lets queryLocalInterface return this same object while the
        // binder stays in-process.
        attachInterface(this, DESCRIPTOR);
    }

    public static WrappedObject wrap(Object value) {
        return new WrappedObject(value);
    }

    /** The wrapped object, or null for a handle that came from another process. */
    public static Object unwrap(IWrappedObject handle) {
        return handle instanceof WrappedObject ? ((WrappedObject) handle).value : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
