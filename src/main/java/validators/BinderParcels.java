/*
 * readWrapper takes ownership of the reply. It reads one strong binder, recycles the parcel, and
 * returns either the in-process object or a wrapper whose asBinder hands back that binder.
 */
package validators;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import wrapper.IWrappedObject;

/** Reads an object handle (IWrappedObject) out of a binder reply and recycles the reply. */
public final class BinderParcels {
    private BinderParcels() {
    }

    public static IWrappedObject readWrapper(Parcel reply) {
        IWrappedObject result = asWrapped(reply.readStrongBinder());
        // The reply must not be used after this call.
        reply.recycle();
        return result;
    }

    /**
     * A null binder gives null. queryLocalInterface returns the object itself when it lives in
     * this process, so no wrapping is needed then.
     */
    static wrappers.WrappedObject asWrapped(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(IWrappedObject.DESCRIPTOR);
        if (local instanceof wrappers.WrappedObject) {
            return (wrappers.WrappedObject) local;
        }
        // For any other binder, the new object's asBinder returns it.
        return new wrappers.WrappedObject() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
